// Stand-in for a ComposeUiNode setter (SetModifier, SetMeasurePolicy ...): sets one property of a node.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class cd implements Function2 {
    public final String property;

    public cd(String property) {
        this.property = property;
    }

    @Override
    public Object invoke(Object node, Object value) {
        ((w11.Node) node).props.put(property, value);
        return Unit.INSTANCE;
    }
}
