package unnamed;

/** The kinds of module shortcut: the module's action and its web UI. */
public enum ShortcutType {
    MODULE_ACTION,
    MODULE_WEBUI
}
