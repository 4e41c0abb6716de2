// Stand-in for Compose's requireLayoutNode (G) and the layout node it gives, of which only the layout direction F is read.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class sk {
    public LayoutDirection F;

    public sk(LayoutDirection direction) {
        this.F = direction;
    }

    public static sk G(a02 node) {
        return node.layoutNode;
    }
}
