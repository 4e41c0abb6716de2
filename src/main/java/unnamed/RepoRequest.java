package unnamed;

import kotlin.Unit;

/** Suspend block that attaches the gesture source to the entry's request at index. */
public final class RepoRequest extends SuspendBlock implements SuspendAction {
    public final ModuleEntry entry;
    public final FlowSource source;
    public final int index;

    public RepoRequest(ModuleEntry entry, FlowSource source, CoroutineContinuation completion, int index) {
        super(2, completion);
        this.entry = entry;
        this.source = source;
        this.index = index;
    }

    /** The un-indexed form (source first) attaches after the three indexed ones, at index 3. */
    public RepoRequest(FlowSource source, ModuleEntry entry, CoroutineContinuation completion) {
        this(entry, source, completion, 3);
    }

    @Override
    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return new RepoRequest(entry, source, completion, index);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultsKt.throwOnFailure(result);
        entry.requests.put(index, source);
        return Unit.INSTANCE;
    }
}
