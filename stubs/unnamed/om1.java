// Stand-in for the UI library's TextField composable: records a field node on the recording composer.
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Records only value, label, enabled, modifier, onValueChange and singleLine; colours, margins and
 * line limits are ignored.
 */
public final class om1 {
    private om1() {
    }

    public static void p(String value, Function1 onValueChange, b02 modifier, long insideMargin, long backgroundColor,
            float cornerRadius, String label, long labelColor, long borderColor, boolean useLabelAsPlaceholder,
            boolean enabled, Object textStyle, Object keyboardOptions, Object keyboardActions, Object leadingIcon,
            Object trailingIcon, boolean singleLine, int maxLines, int minLines, Object visualTransformation,
            Object onTextLayout, Object interactionSource, w11 composer, int changed, int changed1, int defaults) {
        composer.emit("field", "value", value, "label", label, "enabled", enabled, "modifier", modifier,
                "onValueChange", onValueChange, "singleLine", singleLine);
    }
}
