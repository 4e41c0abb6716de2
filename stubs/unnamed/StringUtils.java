package unnamed;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's string helpers under the name the app's build gave them; hands on to kotlin-stdlib. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** mask is the compiler's default-argument mask (6: from the end, case-sensitive). */
    public static int lastIndexOf(int mask, CharSequence text, String part) {
        return StringsKt.lastIndexOf(text, part, StringsKt.getLastIndex(text), false);
    }
}
