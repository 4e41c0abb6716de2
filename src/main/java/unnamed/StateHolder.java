package unnamed;

/** Holds the flash screen's UiState as a state flow. */
public final class StateHolder {
    public final InstallRequest flow;

    public StateHolder(UiState initial) {
        this.flow = new InstallRequest(initial);
    }
}
