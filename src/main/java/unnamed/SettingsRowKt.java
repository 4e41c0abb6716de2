package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The settings row composable: a text field labelled with the title.
 */
public final class SettingsRowKt {
    private SettingsRowKt() {
    }

    /**
     * Emits the field with the value (the placeholder showing while it is empty), enabled, single line,
     * the given styles and shape, and onClick as its change handler; then registers a SettingsRowContent
     * with the same arguments and flags as the recompose scope.
     */
    public static void SettingsRow(String title, String value, Function1 onClick, b02 modifier, String placeholder, boolean enabled,
            hi1 shape, jo textStyle, jo labelStyle, jo supportingStyle, boolean singleLine, w11 $composer,
            int $changed, int $changed1, int $default) {
        $composer.emit("field", "value", value, "label", title, "placeholder", placeholder, "enabled", enabled,
                "modifier", modifier, "onValueChange", onClick, "singleLine", singleLine, "shape", shape,
                "textStyle", textStyle, "labelStyle", labelStyle, "supportingStyle", supportingStyle);
        $composer.updateScope(new SettingsRowContent(title, value, onClick, modifier, placeholder, enabled, shape,
                textStyle, labelStyle, supportingStyle, singleLine, $changed, $changed1, $default));
    }
}
