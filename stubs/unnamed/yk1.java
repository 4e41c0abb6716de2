// Stand-in for Compose UI's stringResource: reads the string from the app's resources.
package unnamed;

public final class yk1 {
    private yk1() {
    }

    public static String S(int id, w11 composer) {
        return App.instance().getString(id);
    }
}
