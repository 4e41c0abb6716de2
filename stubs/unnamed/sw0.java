package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: a coroutine scope type a block may be handed, as the app's build renamed it. */
public interface sw0 extends CoroutineScope {
}
