package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Change handler of a text field, the same as oy2: sets the state it captured to the typed text.
 * The number picks nothing else.
 */
public final class sm3 extends oy2 {
    public sm3(MutableState<String> state, int index) {
        super(state, index);
    }
}
