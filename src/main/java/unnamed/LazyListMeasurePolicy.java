package unnamed;

public final class LazyListMeasurePolicy extends a02 implements il1 {
    public static final Companion Companion = new Companion();
    public wm1 itemProvider;
    public eu state;
    public mg2 orientation;

    // Measures the wrapped content with the incoming constraints and reports its size.
    @Override
    public final xx1 u(yx1 measureScope, rx1 measurable, long constraints) {
        om2 placeable = measurable.j(constraints);
        int width = placeable.g;
        int height = placeable.h;
        PlaceAtOrigin placementBlock = new PlaceAtOrigin(placeable);
        return measureScope.T0(width, height, xp0.g, placementBlock);
    }

    /**
     * Directions 2 and 6 are forward; 1 and 5 are backward. For 3 and 4 the result depends on the
     * ordinal of sk.G(this).F: ordinal 0 makes 4 forward and 3 backward, and ordinal 1 reverses
     * that. Any other direction goes to d.s. A path that returns from d.s or d.n yields false.
     */
    public final boolean isForwardDirection(int direction) {
        if (direction == 1) {
            return false;
        }
        if (direction == 2) {
            return true;
        }
        if (direction == 5) {
            return false;
        }
        if (direction == 6) {
            return true;
        }
        if (direction == 3) {
            int ordinal = sk.G(this).F.ordinal();
            if (ordinal == 0) {
                return false;
            }
            if (ordinal == 1) {
                return true;
            }
            d.n();
        } else if (direction == 4) {
            int ordinal = sk.G(this).F.ordinal();
            if (ordinal == 0) {
                return true;
            }
            if (ordinal == 1) {
                return false;
            }
            d.n();
        } else {
            d.s("Lazy list does not support beyond bounds layout for the specified direction");
        }
        return false;
    }

    public final boolean hasBeyondBoundsItems(rm1 interval, int direction) {
        // Only directions along the list's orientation can have items beyond bounds.
        if (direction == 5 || direction == 6) {
            if (orientation == mg2.Horizontal) {
                return false;
            }
        } else if (direction == 3 || direction == 4) {
            if (orientation == mg2.Vertical) {
                return false;
            }
        } else if (direction != 1 && direction != 2) {
            d.s("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        // Forward needs an item after interval.b. With 10 items, b = 8 gives true and b = 9 gives
        // false. Backward needs interval.a above 0.
        if (isForwardDirection(direction) ? interval.b < itemProvider.a() - 1 : interval.a > 0) {
            return true;
        }
        return false;
    }

    /** The companion object; the files read nothing from it. */
    public static final class Companion {
    }
}
