package unnamed;

/** An event shown as a toast: an ErrorState or a WarningState. */
public abstract class ToastEvent {
}
