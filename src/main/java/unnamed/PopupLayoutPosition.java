package unnamed;

/**
 * The constructor does not relate the flags, so showBelow and showAbove may both be true or both
 * be false.
 */
public final class PopupLayoutPosition {
    public final boolean showBelow;
    public final boolean showAbove;
    public final boolean isRightAligned;

    public PopupLayoutPosition(boolean showBelow, boolean showAbove, boolean isRightAligned) {
        this.showBelow = showBelow;
        this.showAbove = showAbove;
        this.isRightAligned = isRightAligned;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PopupLayoutPosition)) return false;
        PopupLayoutPosition that = (PopupLayoutPosition) obj;
        if (this.showBelow != that.showBelow) return false;
        if (this.showAbove != that.showAbove) return false;
        if (this.isRightAligned != that.isRightAligned) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. showBelow's hash is scaled by
        // 31 before jo1.c folds in showAbove.
        int result = jo1.c(Boolean.hashCode(showBelow) * 31, 31, showAbove);
        // isRightAligned is added without scaling.
        return Boolean.hashCode(isRightAligned) + result;
    }

    @Override
    public String toString() {
        return "PopupLayoutPosition(" +
                "showBelow=" + showBelow + ", " +
                "showAbove=" + showAbove + ", " +
                "isRightAligned=" + isRightAligned +
                ")";
    }
}
