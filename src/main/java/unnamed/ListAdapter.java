package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The adapter of a repository list entry; reports reach it as (entry, value) pairs. */
public final class ListAdapter {
    public final ModuleEntry entry;
    public final List<ModulePair> reports = new CopyOnWriteArrayList<>();

    public ListAdapter(ModuleEntry entry) {
        this.entry = entry;
    }
}
