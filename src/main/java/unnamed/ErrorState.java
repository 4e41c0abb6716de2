package unnamed;

/** An error shown as a toast. */
public final class ErrorState extends ToastEvent {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }
}
