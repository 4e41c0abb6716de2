// Stand-in for ComposeUiNode.Constructor: makes a layout node of the recording composer.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class o80 implements Function0 {
    @Override
    public Object invoke() {
        return new w11.Node("layout");
    }
}
