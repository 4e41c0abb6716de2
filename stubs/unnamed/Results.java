package unnamed;

/** Stand-in for Kotlin's Result box: holds a value or a ResultFailure. */
public final class Results {
    public final Object value;

    public Results(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Results(" + value + ")";
    }
}
