package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

/** The superuser log screen's view model; lines holds the log file's lines as last read. */
public final class SulogViewModel {
    public final MutableState<Object> lines = SnapshotStateKt.mutableStateOf(List.of(), SnapshotStateKt.structuralEqualityPolicy());

    /** Reads the log file again (on the root shell, as the file is root's). */
    public void refresh(String path) {
        lines.setValue(new ShellBuilder(path).execute("cat @@").b());
    }
}
