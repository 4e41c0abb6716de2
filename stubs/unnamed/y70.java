// Stand-in for Compose's Composer.Companion: y70.a is Composer.Empty.
package unnamed;

public final class y70 {
    public static final kb4 a = new kb4();

    private y70() {
    }
}
