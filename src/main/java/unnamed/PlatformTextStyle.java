package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTextStyle {
    public final nn2 spanStyle;
    public final en2 paragraphStyle;

    public PlatformTextStyle(nn2 spanStyle, en2 paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlatformTextStyle)) return false;
        PlatformTextStyle that = (PlatformTextStyle) obj;
        // equals and hashCode use the same two fields, so equal instances hash alike.
        return Intrinsics.areEqual(this.paragraphStyle, that.paragraphStyle) &&
            Intrinsics.areEqual(this.spanStyle, that.spanStyle);
    }

    @Override
    public int hashCode() {
        // A null style hashes to 0. For example, both styles null gives 0.
        int result = (spanStyle != null ? spanStyle.hashCode() : 0);
        result = 31 * result + (paragraphStyle != null ? paragraphStyle.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlatformTextStyle(spanStyle=" + spanStyle +
                ", paragraphSyle=" + paragraphStyle + ')';
    }
}
