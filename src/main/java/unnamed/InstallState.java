package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's install state: what is queued for flashing, module requests, and the options dialog. */
public final class InstallState {
    /** ZipSource and PackageUri entries, in the order they were queued. */
    public final List<Object> flashList = new CopyOnWriteArrayList<>();
    public final List<ModuleRequestItem> requests = new CopyOnWriteArrayList<>();
    public final MutableState<Boolean> showDialog =
            SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public void dismiss() {
        showDialog.setValue(false);
    }
}
