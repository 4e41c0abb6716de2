package unnamed;

/** Stand-in for a Kotlin function type as the app's build renamed it. */
public interface e11 {
    Object e(Object p1, Object p2, Object p3);
}
