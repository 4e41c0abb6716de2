package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: the continuation type under its fuller name (the same as sa0). Resumer wraps a kotlinx
 * continuation as this type.
 */
public interface CoroutineContinuation extends sa0 {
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
