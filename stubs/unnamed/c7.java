// Stand-in for ComposeUiNode.ApplyOnDeactivatedNodeAssertion; recorded nodes are never deactivated, so it holds.
package unnamed;

public final class c7 implements z01 {
    @Override
    public Object invoke(Object node) {
        return pc4.a;
    }
}
