// Stand-in for the theme's Typography; b() is the text style the hint uses.
package unnamed;

public final class j54 {
    private final h54 hintStyle;

    public j54(h54 hintStyle) {
        this.hintStyle = hintStyle;
    }

    public h54 b() {
        return hintStyle;
    }
}
