package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in for the throwing helpers of the Kotlin and Compose libraries. */
public final class d {
    private d() {
    }

    /** Throws IllegalStateException with the message. */
    public static void s(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws for a when without a matching branch. */
    public static void n() {
        throw new NoWhenBranchMatchedException();
    }

    /** Throws IllegalArgumentException with the message. */
    public static void e(String message) {
        throw new IllegalArgumentException(message);
    }
}
