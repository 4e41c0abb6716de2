package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The repository screen's view model. */
public final class RepoViewModel {
    /** A sorted copy of the RemoteModules, by id in the given order. */
    public static List sort(List modules, SortOrder order) {
        List<RemoteModule> sorted = new ArrayList<RemoteModule>(modules);
        Comparator<RemoteModule> byId = Comparator.comparing(module -> module.id);
        sorted.sort(order == SortOrder.DESCENDING ? byId.reversed() : byId);
        return sorted;
    }
}
