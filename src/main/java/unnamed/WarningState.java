package unnamed;

/** A warning shown as a toast. */
public final class WarningState extends ToastEvent {
    public final String message;

    public WarningState(String message) {
        this.message = message;
    }
}
