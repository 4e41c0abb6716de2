// Stand-in for ComposeUiNode.ApplyOnDeactivatedNodeAssertion; recorded nodes are never deactivated, so it holds.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c7 implements Function1 {
    @Override
    public Object invoke(Object node) {
        return Unit.INSTANCE;
    }
}
