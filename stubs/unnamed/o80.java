// Stand-in for ComposeUiNode.Constructor: makes a layout node of the recording composer.
package unnamed;

public final class o80 implements o01 {
    @Override
    public Object a() {
        return new w11.Node("layout");
    }
}
