package unnamed;

/** Stand-in for Kotlin's Unit as the app's build renamed it; pc4.a is UnitValue.INSTANCE. */
public interface pc4 {
    pc4 a = UnitValue.INSTANCE;
}
