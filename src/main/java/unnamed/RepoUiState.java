package unnamed;

import java.util.List;

/** The repository screen's lists of modules and scripts (RemoteModules). */
public final class RepoUiState {
    public final List modules;
    public final List scripts;

    public RepoUiState(List modules, List scripts) {
        this.modules = modules;
        this.scripts = scripts;
    }
}
