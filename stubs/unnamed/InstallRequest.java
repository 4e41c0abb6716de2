package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stand-in for kotlinx's MutableStateFlow under the name the app's build gave it; hands on to it. */
public final class InstallRequest implements ValueSource {
    public final MutableStateFlow<Object> flow;

    public InstallRequest(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    public boolean compareAndSet(Object expected, Object update) {
        return flow.compareAndSet(expected, update);
    }
}
