package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in: the coroutine scope handed to a block, under the name the app's build gave it. of()
 * wraps a kotlinx scope; Resumer wraps a kotlinx continuation as the app's continuation type.
 */
public interface ColorSpec extends CoroutineScope {
    static fc0 of(CoroutineScope scope) {
        if (scope instanceof fc0) {
            return (fc0) scope;
        }
        return scope::getCoroutineContext;
    }

    final class Resumer implements CoroutineContinuation {
        private final Continuation<Object> delegate;

        @SuppressWarnings("unchecked")
        public Resumer(Continuation<?> delegate) {
            this.delegate = (Continuation<Object>) delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
