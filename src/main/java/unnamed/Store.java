package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * An immutable set of step ids. openIds holds the ids of the open steps; it is replaced as a whole,
 * under lock.
 */
public final class Store {
    public static final Object lock = new Object();
    public static Store openIds = new Store(Set.of());

    public final Set<Long> ids;

    public Store(Set<Long> ids) {
        this.ids = ids;
    }

    /** A new set holding these ids and id. */
    public Store with(long id) {
        Set<Long> added = new HashSet<>(ids);
        added.add(id);
        return new Store(Set.copyOf(added));
    }
}
