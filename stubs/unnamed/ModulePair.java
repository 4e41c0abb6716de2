package unnamed;

/** Stand-in for Kotlin's Pair, whose two parts the app reads as fields. */
public final class ModulePair {
    public final Object first;
    public final Object second;

    public ModulePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
