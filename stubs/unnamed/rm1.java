// Stand-in for Compose's LazyLayoutBeyondBoundsInfo.Interval: the first (a) and last (b) item index.
package unnamed;

public final class rm1 {
    public final int a;
    public final int b;

    public rm1(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
