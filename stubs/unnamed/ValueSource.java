package unnamed;

/** Stand-in for Compose's State (a value that can be read) under the name the app's build gave it. */
public interface ValueSource {
    Object getValue();
}
