// Stand-in for Compose's Size box: a is the packed width and height (float bits, width high).
package unnamed;

public final class ne3 {
    /** Size.Unspecified: both halves NaN. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    public final long a;

    public ne3(long packed) {
        this.a = packed;
    }

    public float width() {
        return Float.intBitsToFloat((int) (a >>> 32));
    }

    public float height() {
        return Float.intBitsToFloat((int) a);
    }

    public boolean isUnspecified() {
        return a == UNSPECIFIED;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ne3 && ((ne3) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
