package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Change handler of a text field: sets the state it captured to the typed text. The number is the
 * handler's index among the generated lambdas of its class and picks nothing else.
 */
public class oy2 implements Function1 {
    private final MutableState<String> state;

    public oy2(MutableState<String> state, int index) {
        this.state = state;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
