package unnamed;

/** A request to show a toast event; onShown is called once it is shown. */
public final class ToastRequest {
    public final Callback onShown;

    public ToastRequest(Callback onShown) {
        this.onShown = onShown;
    }
}
