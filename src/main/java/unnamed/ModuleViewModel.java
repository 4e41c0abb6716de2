package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The module screen's view model; errorMessage holds the ErrorMessage to show, or null. */
public final class ModuleViewModel {
    public final MutableState<Object> errorMessage = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
