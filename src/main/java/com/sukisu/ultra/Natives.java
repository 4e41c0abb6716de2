package com.sukisu.ultra;

/**
 * The app's native interface to the kernel driver. The driver is not here: this stand-in reads safe mode from
 * the setting "ksu.safe_mode" (a system property, "true" for on).
 */
public final class Natives {
    private Natives() {
    }

    public static boolean isSafeMode() {
        return Boolean.getBoolean("ksu.safe_mode");
    }
}
