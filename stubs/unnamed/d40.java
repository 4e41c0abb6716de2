// Stand-in for the theme's LocalColorScheme composition local.
package unnamed;

public final class d40 {
    /** Default colour scheme: colours unspecified (Compose's Color.Unspecified is 0x10). */
    public static final k54 a = new k54(new c40(0x10L));

    private d40() {
    }
}
