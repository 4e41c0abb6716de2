package unnamed;

/** Gives the app's root shell. */
public final class RootShell {
    private RootShell() {
    }

    public static td3 shell() {
        return Shells.main;
    }
}
