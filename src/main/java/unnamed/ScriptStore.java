package unnamed;

import java.util.List;

/** The script store: like the module store, its entries are called back with a request, one ScriptEntryCallback job each. */
public final class ScriptStore extends ModuleStore {
    public ScriptStore(List<Callback> entries) {
        super(entries);
    }
}
