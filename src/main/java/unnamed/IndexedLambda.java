package unnamed;

import kotlin.Unit;

/**
 * A callback bound to an entry and its adapter; index picks its body, and 27 (the only one used)
 * reports the value to the adapter as the pair (entry, value).
 */
public final class IndexedLambda implements Callback {
    public final int index;
    public final ModuleEntry entry;
    public final ListAdapter adapter;

    public IndexedLambda(int index, ModuleEntry entry, ListAdapter adapter) {
        this.index = index;
        this.entry = entry;
        this.adapter = adapter;
    }

    @Override
    public Object apply(Object value) {
        adapter.reports.add(new ModulePair(entry, value));
        return Unit.INSTANCE;
    }
}
