// Stand-in for Compose foundation's size modifiers: c is fillMaxWidth(fraction).
package unnamed;

public final class te3 {
    private te3() {
    }

    public static b02 c(b02 modifier, float fraction) {
        return modifier.then("fillMaxWidth(" + fraction + ")");
    }
}
