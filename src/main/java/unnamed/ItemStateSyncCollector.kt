/*
 * Follows one pointer through a gesture: each pass of the loop reads an event on the Main pass and
 * then on the Final pass. The loop ends after a pass in which every pointer is up, a change is
 * consumed or leaves the bounds widened by extendedTouchPadding, classification is 2, or the
 * tracked pointer lifts with no other pointer pressed.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

/**
 * The refs are shared with the caller: owner turns true only on classification 2, stateLabel holds
 * the pointer being followed, and changedRef holds that pointer's latest change.
 */
class ItemStateSyncCollector(
    val owner: Ref.BooleanRef,
    val stateLabel: Ref.ObjectRef<PointerInputChange>,
    val changedRef: Ref.ObjectRef<PointerInputChange?>
) {
    suspend fun AwaitPointerEventScope.collect() {
        var changed = false
        while (!changed) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // all is true for an empty changes list, so such an event also ends the loop.
            if (event.changes.all { it.changedToUpIgnoreConsumed() }) {
                changed = true
            }
            if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                changed = true
            }
            if (event.classification == 2) {
                owner.element = true
                changed = true
            }
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            if (finalEvent.changes.any { it.isConsumed }) {
                changed = true
            }
            if (isPointerUp(event, stateLabel.element.id)) {
                // Follow another pressed pointer, or stop when none is left
                val pressed = event.changes.firstOrNull { it.pressed }
                if (pressed == null) {
                    changed = true
                } else {
                    stateLabel.element = pressed
                    changedRef.element = pressed
                }
            } else {
                // Null when this event carries no change with the tracked id.
                changedRef.element = event.changes.firstOrNull { it.id == stateLabel.element.id }
            }
        }
    }
}
