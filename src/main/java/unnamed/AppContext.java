package unnamed;

/** The application object under the name some callers use; the same object as App.instance(). */
public final class AppContext {
    private AppContext() {
    }

    public static App get() {
        return App.instance();
    }
}
