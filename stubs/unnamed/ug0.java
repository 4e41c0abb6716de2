// Stand-in for Compose's State; hands on to the runtime's.
package unnamed;

import androidx.compose.runtime.State;

public final class ug0 {
    public final State<Object> state;

    public ug0(State<Object> state) {
        this.state = state;
    }

    public Object getValue() {
        return state.getValue();
    }
}
