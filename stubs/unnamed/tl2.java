// Stand-in for Compose's CompositionLocalMap: the composition locals provided to a composer.
package unnamed;

import java.util.Map;

public final class tl2 {
    private final Map<k54, Object> values;

    public tl2(Map<k54, Object> values) {
        this.values = values;
    }

    /** The provided value, or the local's default. */
    public Object get(k54 local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue;
    }
}
