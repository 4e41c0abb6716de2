package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** The context of the screen hosting a block, wrapping the one it is given. */
public final class HostContext extends ContextWrapper {
    public HostContext(Context base) {
        super(base);
    }
}
