// Stand-in for Compose foundation's RowScopeInstance; a(modifier, fill) is weight(1f, fill).
package unnamed;

public final class u13 {
    public static final u13 a = new u13();

    private u13() {
    }

    public b02 a(b02 modifier, boolean fill) {
        return modifier.then("weight(1.0, fill=" + fill + ")");
    }
}
