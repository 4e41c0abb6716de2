package unnamed;

/** Stand-in for a Kotlin function type as the app's build renamed it. */
public interface o01 {
    Object a();
}
