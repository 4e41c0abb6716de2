package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string helpers as the app's build renamed them; hands on to kotlin-stdlib. */
public final class rk3 {
    private rk3() {
    }

    /** isBlank. */
    public static boolean r0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim. */
    public static CharSequence G0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** substringAfter, giving the whole text when the delimiter is missing. */
    public static String C0(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** contains. */
    public static boolean i0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
