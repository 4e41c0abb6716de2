package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's startsWith / endsWith as the app's build renamed them; hands on to kotlin-stdlib. */
public final class yk3 {
    private yk3() {
    }

    /** endsWith. */
    public static boolean Y(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** startsWith. */
    public static boolean e0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
