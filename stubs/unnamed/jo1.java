package unnamed;

/** Stand-in for small string and hash helpers of the Kotlin build. */
public final class jo1 {
    private jo1() {
    }

    /** Folds a boolean into a running hash: (hash + flag's hash) * factor. */
    public static int c(int hash, int factor, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * factor;
    }

    public static String n(String prefix, long value) {
        return prefix + value;
    }
}
