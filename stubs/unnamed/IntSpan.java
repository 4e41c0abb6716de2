package unnamed;

import java.util.Iterator;

import kotlin.ranges.IntRange;

/** Stand-in for Kotlin's IntRange; hands on to kotlin-stdlib. */
public final class IntSpan implements Iterable<Integer> {
    public final IntRange range;

    public IntSpan(IntRange range) {
        this.range = range;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntSpanIterator(range.iterator());
    }
}
