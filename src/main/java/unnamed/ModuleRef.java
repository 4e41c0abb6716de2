package unnamed;

/** A module named in a message. */
public final class ModuleRef {
    public final String name;

    public ModuleRef(String name) {
        this.name = name;
    }
}
