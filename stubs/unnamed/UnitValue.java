package unnamed;

/** Stand-in for Kotlin's Unit under its fuller name; one instance shared with pc4.a. */
public final class UnitValue implements pc4 {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
