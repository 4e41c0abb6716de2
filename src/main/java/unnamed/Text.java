package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/** Text state helpers. */
public final class Text {
    private Text() {
    }

    /** Starts a job on the scope that copies each value of source into target. */
    public static void observe(CoroutineScope scope, MutableState source, MutableState target) {
        FlowKt.launchIn(FlowKt.onEach(SnapshotStateKt.snapshotFlow(source::getValue), (value, continuation) -> {
            target.setValue(value);
            return Unit.INSTANCE;
        }), scope);
    }
}
