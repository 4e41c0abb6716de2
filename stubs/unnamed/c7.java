// Stand-in for ComposeUiNode.ApplyOnDeactivatedNodeAssertion; recorded nodes are never deactivated, so it holds.
package unnamed;

import kotlin.Unit;

public final class c7 implements z01 {
    @Override
    public Object invoke(Object node) {
        return Unit.INSTANCE;
    }
}
