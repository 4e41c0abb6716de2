// Stand-in for a Compose CompositionLocal with its default value; k54.a is the local typography.
package unnamed;

public final class k54 {
    public static final k54 a = new k54(new j54(new h54()));
    public final Object defaultValue;

    public k54(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
