// Stand-in for ComposeUiNode.Companion: the node factory and setters a layout body hands the composer.
package unnamed;

public final class r70 {
    public static final o80 b = new o80();
    public static final cd d = new cd("modifier");
    public static final cd e = new cd("locals");
    public static final cd f = new cd("measurePolicy");
    public static final cd g = new cd("compositeKeyHash");
    public static final c7 h = new c7();

    private r70() {
    }
}
