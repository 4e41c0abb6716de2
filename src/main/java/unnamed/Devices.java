package unnamed;

import java.io.File;

/** Whether this device can be managed by the app. */
public final class Devices {
    private Devices() {
    }

    /** True when the device daemon that KsuHelper.binary() names is present and executable. */
    public static boolean isSupported() {
        return new File(KsuHelper.binary()).canExecute();
    }
}
