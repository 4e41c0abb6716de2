package unnamed;

/** Stand-in for a Kotlin function type as the app's build renamed it. */
public interface z01 {
    Object invoke(Object p1);
}
