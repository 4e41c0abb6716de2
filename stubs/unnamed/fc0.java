package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in: the coroutine scope type as the app's build renamed it. of() wraps a kotlinx scope. */
public interface fc0 extends CoroutineScope {
    static fc0 of(CoroutineScope scope) {
        if (scope instanceof fc0) {
            return (fc0) scope;
        }
        return scope::getCoroutineContext;
    }
}
