// Stand-in for Compose's MutableState; hands on to the runtime's.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class dk2 {
    public final MutableState<Object> state;

    public dk2(MutableState<Object> state) {
        this.state = state;
    }

    public Object getValue() {
        return state.getValue();
    }

    public void setValue(Object value) {
        state.setValue(value);
    }
}
