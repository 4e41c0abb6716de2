// Stand-in for the theme's ColorScheme; o() is the colour the hint text uses.
package unnamed;

public final class c40 {
    private final long hintColor;

    public c40(long hintColor) {
        this.hintColor = hintColor;
    }

    public long o() {
        return hintColor;
    }
}
