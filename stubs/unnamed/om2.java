// Stand-in for Compose's Placeable: g is its width, h its height; holds the served one.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class om2 {
    public final Placeable placeable;
    public final int g;
    public final int h;

    public om2(Placeable placeable) {
        this.placeable = placeable;
        this.g = placeable.getWidth();
        this.h = placeable.getHeight();
    }
}
