package unnamed;

import kotlin.Unit;

/** Suspend block that calls the module store's entry at index with the request. */
public class EntryCallback extends SuspendBlock implements SuspendAction {
    public final ModuleStore store;
    public final ModuleRequest request;
    public final int index;

    public EntryCallback(ModuleStore store, ModuleRequest request, CoroutineContinuation completion, int index) {
        super(2, completion);
        this.store = store;
        this.request = request;
        this.index = index;
    }

    @Override
    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return new EntryCallback(store, request, completion, index);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultsKt.throwOnFailure(result);
        store.entries.get(index).apply(request);
        return Unit.INSTANCE;
    }
}
