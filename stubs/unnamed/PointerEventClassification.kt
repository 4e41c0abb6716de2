// Stand-in for Compose's Android-only PointerEvent.classification, read from the host's native MotionEvent.
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerEvent

/** The MotionEvent classification of the event (2 is a deep press); 0 without a MotionEvent. */
val PointerEvent.classification: Int
    get() = (nativeEvent as? MotionEvent)?.classification ?: 0
