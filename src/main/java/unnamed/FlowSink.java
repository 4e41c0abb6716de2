package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Where KeyStore jobs put the gesture source, under their key. */
public final class FlowSink {
    public final Map<Integer, FlowSource> keys = new ConcurrentHashMap<>();
}
