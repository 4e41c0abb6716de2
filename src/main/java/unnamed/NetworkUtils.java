/*
 * Reports whether the device's active network is connected, as read from the ConnectivityManager
 * system service.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network queries. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether the active network is connected. */
    public static boolean isOnline(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // A null info means there is no active network, which counts as offline.
        return info != null && info.isConnected();
    }
}
