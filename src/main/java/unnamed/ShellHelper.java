package unnamed;

import android.content.Context;

/** Shell checks and output for the app's background tasks. */
public final class ShellHelper {
    private ShellHelper() {
    }

    /** True when the app's main shell has root (status 1 or above). */
    public static boolean isAvailable(Context context) {
        return Shells.main.g >= 1;
    }

    /** The command's output on shell, lines joined with newlines. */
    public static String output(td3 shell, String command) {
        return Commands.runOn(shell, command);
    }
}
