package unnamed;

/** Stand-in for Compose foundation's MutatePriority: a higher ordinal wins. */
public enum MutatePriority {
    Default, UserInput, PreventUserInput
}
