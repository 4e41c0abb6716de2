package unnamed;

/** A module listed by a remote repository. */
public final class RemoteModule {
    public final String id;
    public final String description;

    public RemoteModule(String id, String description) {
        this.id = id;
        this.description = description;
    }

    /** The same module with another description. */
    public static RemoteModule withDescription(RemoteModule module, String description) {
        return new RemoteModule(module.id, description);
    }
}
