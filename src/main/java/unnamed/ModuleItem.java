package unnamed;

/** A module item of a list, known by its id. */
public final class ModuleItem {
    public final long id;

    public ModuleItem(long id) {
        this.id = id;
    }
}
