package unnamed;

import org.json.JSONObject;

/** Reads a repository's JSON entries as RemoteModules. */
public final class ModuleParser {
    /** The entry's "id" and "description" (empty when absent); null when it has no id. */
    public static RemoteModule parse(ModuleParser parser, JSONObject object) {
        String id = object.optString("id");
        if (id.isEmpty()) {
            return null;
        }
        return new RemoteModule(id, object.optString("description"));
    }
}
