package unnamed;

import java.util.List;

/** The superuser log screen's view model; lines holds the log file's lines as last read. */
public final class SulogViewModel {
    public final MutableFlag lines = new MutableFlag(List.of());

    /** Reads the log file again (on the root shell, as the file is root's). */
    public void refresh(String path) {
        lines.setValue(new ShellBuilder(path).execute("cat @@").b());
    }
}
