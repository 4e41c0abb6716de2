package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's joinToString with default arguments; hands on to kotlin-stdlib. */
public final class s10 {
    private s10() {
    }

    /** mask is the compiler's default-argument mask: bit 0 separator, 1 prefix, 2 postfix, 5 transform. */
    public static String i0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 || transform == null ? null : item -> (CharSequence) transform.invoke(item));
    }
}
