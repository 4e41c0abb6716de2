// Stand-in for Compose's LazyLayoutItemProvider (foundation, not served): a() is the item count.
package unnamed;

public interface wm1 {
    int a();
}
