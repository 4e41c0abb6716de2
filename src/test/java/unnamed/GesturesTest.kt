/*
 * Robolectric tests feed hand-built pointer events to gesture collectors through Host and read
 * back the state they leave. Host hands out one queued event per read on any pass but Final and
 * logs a probe value before each. On the Final pass it returns the current event again, and it
 * throws CancellationException once the queue is empty, which run treats as a normal end. The
 * number of events left in the queue shows where a collector stopped reading. A separate case
 * checks that ShaderTextStyle builds a shader only once a size is set, and builds a new one for
 * each size.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.*
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CancellationException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.*
import kotlin.jvm.internal.Ref

/**
 * One change at (x, 5) with the same previous position and previously pressed, so it carries no
 * movement.
 */
fun ch(id: Long, x: Float = 50f, down: Boolean = true, type: PointerType = PointerType.Touch) =
    PointerInputChange(PointerId(id), 1L, Offset(x, 5f), down, 0L, Offset(x, 5f), true, false, type)

/** type 3 Move, 2 Release, 5 Exit; the constructor taking a type and native event is internal. */
fun ev(vararg c: PointerInputChange, type: Int = 3, native: Any? = null) =
    PointerEvent::class.java.declaredConstructors.first { it.parameterCount == 6 }
        .apply { isAccessible = true }.newInstance(c.toList(), 0, 0, type, native, null) as PointerEvent

/** Plays the UI host: hands out the events, repeating each for the Final pass, then cancels. */
class Host(vararg e: PointerEvent, val fin: (PointerEvent) -> Unit = {}, val log: () -> Any? = {}) : AwaitPointerEventScope {
    // Events not yet read; its size after a run shows where the collector stopped.
    val q = ArrayDeque(e.toList())
    // Probe values logged before each non-Final read: one per event, plus one for the read that
    // ends the run.
    val seen = mutableListOf<Any?>()
    override var currentEvent = PointerEvent(emptyList())
    override val size = IntSize(100, 100)
    // Left unimplemented; any collector that asks for it fails the case.
    override val viewConfiguration: ViewConfiguration get() = TODO()
    override val density = 1f
    override val fontScale = 1f
    override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent {
        // Final-pass reads give back the same event after letting fin act on it, for example to
        // consume it.
        if (pass == PointerEventPass.Final) return currentEvent.also(fin)
        seen += log()
        currentEvent = q.removeFirstOrNull() ?: throw CancellationException()
        return currentEvent
    }

    // Starts body on this host; only an end by CancellationException is swallowed, and any other
    // failure is rethrown from the completion.
    fun run(body: suspend AwaitPointerEventScope.() -> Unit) = body.startCoroutine(this, Continuation(EmptyCoroutineContext) {
        if (it.exceptionOrNull() !is CancellationException) it.getOrThrow()
    })
}

@RunWith(RobolectricTestRunner::class)
class GesturesTest {
    @Test
    fun hoverFlagFollowsMouseNearThumb() {
        val flag = mutableStateOf(false)
        val m = { x: Float, t: Int -> ev(ch(1, x, type = PointerType.Mouse), type = t) }
        // Mouse moves at 70, 45 and 46, a touch at 70, a mouse move at 94, an exit, a move at 70,
        // a release at 70 and a move at 95.
        val h = Host(m(70f, 3), m(45f, 3), m(46f, 3), ev(ch(1, 70f)), m(94f, 3), m(70f, 5), m(70f, 3), m(70f, 2), m(95f, 3), log = { flag.value })
        h.run { with(VisibilityToggleCollector(40, 240, mutableStateOf(75f), 50f..150f, false, flag)) { collect() } }
        // The flag goes on after 70, 46, 94 and the later 70, and off after 45, the touch, the
        // exit, the release and 95; the last entry comes from the read that ends the run.
        assertEquals(listOf(false, true, false, true, false, true, false, true, false, false), h.seen)
        val r = Host(m(150f, 3), m(70f, 3), log = { flag.value })
        // With the reversed flag, thumb value 25 and range 0..100, a move at 150 turns the flag on
        // and a move at 70 turns it off.
        r.run { with(VisibilityToggleCollector(40, 240, mutableStateOf(25f), 0f..100f, true, flag)) { collect() } }
        assertEquals(listOf(false, true, false), r.seen)
    }

    /**
     * Returns how many events were left unread and the collector; pointer 1 is the press tracked
     * from the start.
     */
    private fun sync(vararg e: PointerEvent, fin: (PointerEvent) -> Unit = {}): Pair<Int, ItemStateSyncCollector> {
        val c = ItemStateSyncCollector(Ref.BooleanRef(), Ref.ObjectRef<PointerInputChange>().apply { element = ch(1) }, Ref.ObjectRef())
        val h = Host(*e, fin = fin)
        h.run { with(c) { collect() } }
        return h.q.size to c
    }

    @Test
    fun pressFollowedUntilGestureEnds() {
        // Pointer 1 lifts while 2 is down, so tracking moves to 2. Pointer 2 then moves to 60 and
        // lifts, which ends the gesture and leaves the fourth event unread.
        val (left, c) = sync(ev(ch(1, down = false), ch(2)), ev(ch(2, 60f)), ev(ch(2, down = false)), ev(ch(2)))
        assertEquals(1, left)
        assertEquals(PointerId(2), c.stateLabel.element.id)
        // The change kept is the move to 60, not the lift that followed it.
        assertEquals(60f, c.changedRef.element!!.position.x)
    }

    @Test
    fun gestureEndConditions() {
        val more = ev(ch(1))
        // Another pressed pointer does not end the gesture, so both events are read.
        assertEquals(0, sync(ev(ch(1)), ev(ch(3))).first)
        // An event without the tracked pointer, where only pointer 2 lifts, ends the gesture and
        // leaves no change.
        sync(ev(ch(2, down = false)), more).let { assertEquals(1, it.first); assertNull(it.second.changedRef.element) }
        // A consumed change, a position outside the 100 by 100 size, or consumption during the
        // Final pass each ends the gesture after one event.
        assertEquals(1, sync(ev(ch(1).apply { consume() }), more).first)
        assertEquals(1, sync(ev(ch(1, 150f)), more).first)
        assertEquals(1, sync(ev(ch(1)), more) { it.changes[0].consume() }.first)
        // The last obtain argument is the classification; 2 is
        // MotionEvent.CLASSIFICATION_DEEP_PRESS, which ends the gesture and sets owner.
        val deep = MotionEvent.obtain(0, 0, 0, 1, arrayOf(MotionEvent.PointerProperties()), arrayOf(MotionEvent.PointerCoords()),
            0, 0, 1f, 1f, 0, 0, 0, 0, 0, 2)
        sync(ev(ch(1), native = deep), more).let { assertEquals(1, it.first); assertTrue(it.second.owner.element) }
    }

    @Test
    fun shaderSpanFollowsSize() {
        val made = mutableListOf<Float>()
        val span = ShaderTextStyle(object : gc3() {
            override fun createShader(size: ne3): Shader {
                made += size.width()
                return LinearGradient(0f, 0f, size.width(), size.height(), 0, -1, Shader.TileMode.CLAMP)
            }
        }, 0.5f)
        val paint = TextPaint()
        span.updateDrawState(paint)
        // With no size set yet, no shader is applied, and alpha is half of 255 rounded to 128.
        assertNull(paint.shader)
        assertEquals(128, paint.alpha)
        for (w in listOf(100f, 40f)) {
            // Packs the width's float bits into the high 32 bits and those of 20f into the low 32.
            span.colorState.value = ne3((w.toRawBits().toLong() shl 32) or 20f.toRawBits().toLong())
            span.updateDrawState(paint)
            assertNotNull(paint.shader)
        }
        // One shader per size, made in order.
        assertEquals(listOf(100f, 40f), made)
    }
}
