package unnamed;

/** Holds the modules screen's ModulesState as a state flow. */
public final class RepoHolder {
    public final InstallRequest repo;

    public RepoHolder(ModulesState initial) {
        this.repo = new InstallRequest(initial);
    }
}
