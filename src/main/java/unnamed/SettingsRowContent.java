package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SettingsRow with the same captured arguments and flags.
 */
public final class SettingsRowContent implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final int changedFlags2;
    public final b02 modifier;
    public final jo labelStyle;
    public final jo textStyle;
    public final boolean enabled;
    public final String value;
    public final String placeholder;
    public final hi1 shape;
    public final boolean singleLine;
    public final jo supportingStyle;
    public final int defaultFlags;
    public final int changedFlags;

    public SettingsRowContent(
        String label,
        String value,
        Function1 onClick,
        b02 modifier,
        String placeholder,
        boolean enabled,
        hi1 shape,
        jo textStyle,
        jo labelStyle,
        jo supportingStyle,
        boolean singleLine,
        int changedFlags1,
        int changedFlags2,
        int defaultFlags) {
        // label is stored as title and changedFlags1 as changedFlags. The fields are declared in a
        // different order than the parameters.
        this.title = label;
        this.value = value;
        this.onClick = onClick;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.shape = shape;
        this.textStyle = textStyle;
        this.labelStyle = labelStyle;
        this.supportingStyle = supportingStyle;
        this.singleLine = singleLine;
        this.changedFlags = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {
        w11 $composer = (w11) p1;
        // Bit 1 is forced on the first flags before fl1.T. The second flags pass through fl1.T as
        // given, and defaultFlags is passed unchanged.
        int updatedChanged = fl1.T(changedFlags | 1);
        int updatedChanged2 = fl1.T(changedFlags2);
        SettingsRowKt.SettingsRow(title, value, onClick, modifier, placeholder, enabled, shape, textStyle, labelStyle, supportingStyle, singleLine, $composer,
                        updatedChanged, updatedChanged2, defaultFlags);
        return Unit.INSTANCE;
    }
}
