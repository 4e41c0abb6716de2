// Stand-in for Compose runtime's SnapshotStateList, the list UndoRedoStack keeps each stack in.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.AbstractList;
import java.util.Collection;

public final class di3 extends AbstractList<Object> {
    private final SnapshotStateList<Object> items = new SnapshotStateList<>();

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean addAll(Collection<?> elements) {
        return items.addAll(elements);
    }
}
