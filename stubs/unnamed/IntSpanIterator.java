package unnamed;

import java.util.Iterator;

import kotlin.collections.IntIterator;

/** Stand-in for Kotlin's IntProgressionIterator, whose hasNext the app reads as a field. */
public final class IntSpanIterator implements Iterator<Integer> {
    private final IntIterator delegate;
    /**
     * Public and writable here, while Kotlin's IntProgressionIterator keeps this flag private.
     */
    public boolean hasNext;

    public IntSpanIterator(IntIterator delegate) {
        this.delegate = delegate;
        this.hasNext = delegate.hasNext();
    }

    public int nextInt() {
        int value = delegate.nextInt();
        hasNext = delegate.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
