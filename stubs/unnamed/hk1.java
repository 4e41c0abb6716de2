// Stand-in for Compose foundation's Arrangement: c is Start, X() SpaceBetween.
package unnamed;

public final class hk1 {
    public static final vj c = new vj("Start");
    private static final vj SPACE_BETWEEN = new vj("SpaceBetween");

    private hk1() {
    }

    public static vj X() {
        return SPACE_BETWEEN;
    }
}
