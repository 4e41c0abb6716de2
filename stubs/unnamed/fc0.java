package unnamed;

/** Stand-in: the coroutine scope type as the app's build renamed it (the same as ColorSpec). */
public interface fc0 extends ColorSpec {
}
