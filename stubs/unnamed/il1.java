// Stand-in for Compose's LayoutModifierNode: u is its measure.
package unnamed;

public interface il1 {
    xx1 u(yx1 measureScope, rx1 measurable, long constraints);
}
