package unnamed;

import java.util.List;

/** The script store: its entries are called back with a request, one ScriptEntryCallback job each. */
public final class ScriptStore {
    public final List<Callback> entries;

    public ScriptStore(List<Callback> entries) {
        this.entries = entries;
    }
}
