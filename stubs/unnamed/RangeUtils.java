package unnamed;

import kotlin.ranges.RangesKt;

/** Stand-in for Kotlin's range builders; hands on to kotlin-stdlib. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static IntSpan until(int start, int end) {
        return new IntSpan(RangesKt.until(start, end));
    }
}
