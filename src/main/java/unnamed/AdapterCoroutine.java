package unnamed;

import kotlin.Unit;

/** Suspend block that reports the gesture source through the callback shared with SharedCoroutine. */
public final class AdapterCoroutine extends SuspendBlock implements SuspendAction {
    public final ListAdapter adapter;
    public final ModuleEntry entry;
    public final FlowSource source;
    public final IndexedLambda callback;

    public AdapterCoroutine(ListAdapter adapter, ModuleEntry entry, FlowSource source, IndexedLambda callback,
            CoroutineContinuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.entry = entry;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return new AdapterCoroutine(adapter, entry, source, callback, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultsKt.throwOnFailure(result);
        callback.apply(source);
        return Unit.INSTANCE;
    }
}
