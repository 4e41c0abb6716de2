// Stand-in for the UI library's Text composable: records a text node on the recording composer.
package unnamed;

public final class ml1 {
    private ml1() {
    }

    public static void j(String text, b02 modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, h54 style, w11 composer,
            int changed, int changed1, int defaults) {
        composer.emit("text", "text", text, "modifier", modifier, "color", color, "style", style);
    }
}
