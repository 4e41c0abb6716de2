package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the modules screen's ModulesState as a state flow. */
public final class RepoHolder {
    public final MutableStateFlow<Object> repo;

    public RepoHolder(ModulesState initial) {
        this.repo = StateFlowKt.MutableStateFlow(initial);
    }
}
