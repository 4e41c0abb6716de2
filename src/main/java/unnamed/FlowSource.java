package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The gesture scope a UI host hands to the code; its members are the ones the callers use. Each
 * runs on the host's pointer input and returns its result, or COROUTINE_SUSPENDED and later
 * resumes completion.
 */
public interface FlowSource {
    /** Runs the host's gesture handling with the drag state's callbacks. */
    Object runAction(DragState state, sa0 completion);

    /** Runs handler on the host's pointer input scope. */
    Object migrate(PointerInputEventHandler handler, sa0 completion);

    /** Tracks drags, calling the callbacks as a drag starts, moves, ends or is cancelled. */
    Object trackDrag(Function1<? super Offset, Unit> onDragStart, Function0<Unit> onDragEnd,
            Function0<Unit> onDragCancel, Function2<? super PointerInputChange, ? super Offset, Unit> onDrag,
            sa0 completion);
}
