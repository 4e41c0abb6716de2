package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A repository list entry; RepoRequest jobs attach the gesture source to it by index. */
public final class ModuleEntry {
    public final Map<Integer, FlowSource> requests = new ConcurrentHashMap<>();
}
