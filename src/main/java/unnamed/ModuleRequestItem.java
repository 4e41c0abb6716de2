package unnamed;

/** A module whose action is asked for, e.g. from a shortcut. */
public record ModuleRequestItem(String id, boolean runAction) {
}
