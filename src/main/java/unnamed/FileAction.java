package unnamed;

/** What to do with a log file: empty it or remove it. */
public enum FileAction {
    CLEAR,
    DELETE
}
