// Stand-in for okio's isAndroidGetsocknameError.
package unnamed;

import okio.internal._JavaIoKt;

public final class kk4 {
    private kk4() {
    }

    public static boolean a(AssertionError e) {
        return _JavaIoKt.isAndroidGetsocknameError(e);
    }
}
