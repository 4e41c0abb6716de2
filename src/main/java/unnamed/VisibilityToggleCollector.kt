/*
 * Keeps flag true while a mouse hovers near a point placed along the track by stateLabel's value,
 * and false otherwise; non-mouse input, Exit and Release all set it false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType

class VisibilityToggleCollector(
    val fullSize: Int,
    val trackSize: Int,
    val stateLabel: State<Float>,
    val scroll: ClosedFloatingPointRange<Float>,
    val reversed: Boolean,
    val flag: MutableState<Boolean>
) {
    suspend fun AwaitPointerEventScope.collect() {
        while (true) {
            val change = awaitPointerEvent(PointerEventPass.Main)
            val info = change.changes.first()
            val freeze = change.type == PointerEventType.Exit || change.type == PointerEventType.Release
            if (freeze || info.type != PointerType.Mouse) {
                flag.value = false
                continue
            }
            // With fullSize 40 and trackSize 200, range is 160 and contentSize is 10 + 14.4 =
            // 24.4. A value midway through scroll gives ratio 0.5 and current 20 + 80 = 100, so x
            // from 75.6 to 124.4 sets flag true.
            val range = trackSize - 2.0f * (fullSize / 2.0f)
            val start = if (range < 0.0f) 0.0f else range
            val contentSize = 0.5f * (fullSize / 2.0f) + 0.72f * (fullSize / 2.0f)
            val offset = info.position.x
            val yRatio = stateLabel.value
            val clamped = (yRatio - scroll.start) / (scroll.endInclusive - scroll.start)
            val ratio = if (reversed) 1.0f - clamped else clamped
            val current = fullSize / 2.0f + ratio * start
            val visited = Math.abs(offset - current) <= contentSize
            if (flag.value != visited) {
                flag.value = visited
            }
        }
    }
}
