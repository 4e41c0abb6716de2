package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Change handler of a text field: sets the state it captured to the typed text.
 */
public final class TextChangeHandler implements Function1 {
    private final MutableState<String> state;

    public TextChangeHandler(MutableState<String> state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object text) {
        state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
