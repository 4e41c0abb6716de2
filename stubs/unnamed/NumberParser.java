// Stand-in for Kotlin's String.toIntOrNull(radix); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    /** The int the text spells in radix, or null when it spells none. */
    public static Integer parseIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
