package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stand-in for Kotlin's base continuation of a suspend function: resuming runs r again and, unless
 * it suspended, hands the outcome to the completion.
 */
public abstract class ta0 implements sa0 {
    public final sa0 completion;

    public ta0(sa0 completion) {
        this.completion = completion;
    }

    public abstract Object r(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = r(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable thrown) {
            outcome = ResultKt.createFailure(thrown);
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
