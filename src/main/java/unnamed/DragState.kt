package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** What a drag gesture updates: whether a drag runs and where its pointer is. */
class DragState {
    private val running = MutableStateFlow(false)

    val dragging: Boolean
        get() = running.value

    var position = Offset.Zero

    fun onDragStart(start: Offset) {
        position = start
        running.value = true
    }

    /** Moves the position by the drag amount and consumes the change. */
    fun onDrag(change: PointerInputChange, amount: Offset) {
        change.consume()
        position += amount
    }

    fun onDragEnd() {
        running.value = false
    }

    fun onDragCancel() {
        running.value = false
    }

    /** Suspends until no drag is running. */
    suspend fun awaitGesture() {
        running.first { !it }
    }
}
