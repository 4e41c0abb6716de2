package unnamed;

/** Stand-in for a Kotlin function type called with one argument (apply) or none (invoke). */
public interface Callback {
    Object apply(Object input);

    default Object invoke() {
        return apply(null);
    }
}
