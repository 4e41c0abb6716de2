package unnamed;

import kotlin.Unit;

/** Suspend block that stores the gesture source in the sink under its key. */
public final class KeyStore extends SuspendBlock implements SuspendAction {
    public final FlowSource source;
    public final FlowSink sink;
    public final int key;

    public KeyStore(FlowSource source, FlowSink sink, CoroutineContinuation completion, int key) {
        super(2, completion);
        this.source = source;
        this.sink = sink;
        this.key = key;
    }

    @Override
    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return new KeyStore(source, sink, completion, key);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultsKt.throwOnFailure(result);
        sink.keys.put(key, source);
        return Unit.INSTANCE;
    }
}
