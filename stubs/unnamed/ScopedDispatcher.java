package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx's Dispatchers.IO (its scheduler object); hands on to kotlinx-coroutines. */
public final class ScopedDispatcher extends CoroutineDispatcher {
    public static final ScopedDispatcher INSTANCE = new ScopedDispatcher();

    private ScopedDispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }
}
