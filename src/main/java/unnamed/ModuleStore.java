package unnamed;

import java.util.List;

/** The module store: its entries are called back with a request, one EntryCallback job each. */
public class ModuleStore {
    public final List<Callback> entries;

    public ModuleStore(List<Callback> entries) {
        this.entries = entries;
    }
}
