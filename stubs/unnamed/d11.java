package unnamed;

/** Stand-in for a Kotlin function type as the app's build renamed it. */
public interface d11 {
    Object f(Object p1, Object p2);
}
