package unnamed;

/** A boxed bit pattern. */
public final class IntWrapper {
    public final long value;

    public IntWrapper(long value) {
        this.value = value;
    }
}
