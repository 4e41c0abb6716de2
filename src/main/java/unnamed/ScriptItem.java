package unnamed;

/** A script item of a list, known by its id. */
public final class ScriptItem {
    public final long id;

    public ScriptItem(long id) {
        this.id = id;
    }
}
