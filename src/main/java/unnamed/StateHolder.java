package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the flash screen's UiState as a state flow. */
public final class StateHolder {
    public final MutableStateFlow<Object> flow;

    public StateHolder(UiState initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }
}
