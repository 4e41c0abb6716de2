// Stand-in for Compose foundation's rowMeasurePolicy.
package unnamed;

public final class r13 {
    private r13() {
    }

    public static s13 a(vj arrangement, br alignment, w11 composer, int changed) {
        return new s13(arrangement, alignment);
    }
}
