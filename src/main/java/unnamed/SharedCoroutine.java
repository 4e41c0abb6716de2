/*
 * A coroutine body that hands its gesture source to a shared IndexedLambda callback when it runs.
 * create builds a fresh copy with the same captured values, bound to a new completion.
 */
package unnamed;

import kotlin.Unit;

/** Suspend block that reports the gesture source through the callback shared with AdapterCoroutine. */
public final class SharedCoroutine extends SuspendBlock implements SuspendAction {
    public final ModuleEntry entry;
    public final FlowSource source;
    public final IndexedLambda callback;
    public final int index;

    public SharedCoroutine(ModuleEntry entry, FlowSource source, IndexedLambda callback,
            CoroutineContinuation completion, int index) {
        super(2, completion);
        this.entry = entry;
        this.source = source;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return new SharedCoroutine(entry, source, callback, completion, index);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the callback only runs after a successful
        // step.
        ResultsKt.throwOnFailure(result);
        callback.apply(source);
        return Unit.INSTANCE;
    }
}
