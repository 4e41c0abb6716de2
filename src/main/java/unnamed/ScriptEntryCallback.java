package unnamed;

/** Suspend block that calls the script store's entry at index with the request, as EntryCallback does. */
public final class ScriptEntryCallback extends EntryCallback {
    public ScriptEntryCallback(ScriptStore store, ModuleRequest request, CoroutineContinuation completion, int index) {
        super(store, request, completion, index);
    }

    @Override
    public CoroutineContinuation create(CoroutineContinuation completion, Object value) {
        return new ScriptEntryCallback((ScriptStore) store, request, completion, index);
    }
}
