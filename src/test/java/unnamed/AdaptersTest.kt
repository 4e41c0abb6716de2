/*
 * Tests drive small suspend adapters and kind-switched wrappers by hand, with no coroutine builder
 * in between. Each call gets a Done completion. Fakes that suspend return COROUTINE_SUSPENDED and
 * park their continuation in pend, and the test resumes pend itself to finish the call. Because
 * each suspending fake overwrites pend, it must be resumed before the next suspending call starts.
 * Other cases feed numbered kinds into ValueSupplier, Dispatcher and RunActionCoroutine and check
 * which branch answers, and the last two exercise LazyListMeasurePolicy against hand-built Compose
 * layout fakes.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.*
import androidx.compose.ui.layout.*
import androidx.compose.ui.unit.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import java.lang.reflect.Proxy
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.intrinsics.*

/** A completion that keeps what it is resumed with. */
class Done : ta0(null) {
    // Starts at the string "none" so that a resume with null or Unit can be told apart from no
    // resume at all.
    var got: Any? = "none"
    // Records the raw result; a failed resume arrives here as a ResultFailure wrapping the
    // exception, as the fetch and delegate cases check.
    override fun r(result: Any?) = result.also { got = it }
}

class AdaptersTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Continuation captured by the most recent suspending fake; resuming it is what lets the
     * suspended adapter complete.
     */
    private var pend: sa0? = null

    @Test
    fun runActionPicksCallByKind() {
        val st = DragState()
        val change = ch(1)
        var handler: PointerInputEventHandler? = null
        val src = object : FlowSource {
            // Kind 0 lands here: it suspends and keeps the completion, so the test decides when
            // the call resumes and with what.
            override fun runAction(state: DragState, completion: sa0): Any? = COROUTINE_SUSPENDED.also { pend = completion; assertSame(st, state) }
            // Kind 1 hands over a pointer handler, kept so it can later be run against a fake
            // scope.
            override fun migrate(h: PointerInputEventHandler, completion: sa0): Any? = Unit.also { handler = h }
            // Kind 2 plays one drag: a start at (1,2), one move by (3,4) while dragging must
            // already be on, then the end callback.
            override fun trackDrag(s: (Offset) -> Unit, e: () -> Unit, x: () -> Unit, d: (PointerInputChange, Offset) -> Unit, completion: sa0): Any? {
                s(Offset(1f, 2f)); d(change, Offset(3f, 4f)); assertTrue(st.dragging); e()
                return Unit
            }
        }
        val done = Done()
        // Kind 0 suspends; resuming with "x" still finishes with Unit, so the inner call's value
        // is not passed on.
        assertSame(COROUTINE_SUSPENDED, RunActionCoroutine(src, st, null, 0).invoke(scope, done))
        pend!!.resumeWith(Result.success("x"))
        assertEquals(Unit, done.got)
        // Kind 2 returns at once; the position ends at (1,2) + (3,4) = (4,6), the moved change is
        // consumed, and dragging is off after the end callback.
        assertEquals(Unit, RunActionCoroutine(src, st, null, 2).invoke(scope, done))
        assertEquals(Offset(4f, 6f), st.position)
        assertTrue(change.isConsumed && !st.dragging)
        // Kind 1 returns Unit at once and only stores the handler, which runs below.
        assertEquals(Unit, RunActionCoroutine(src, st, null, 1).invoke(scope, done))
        // Every method of this proxy scope returns null, which is enough for a handler that only
        // waits on the drag state.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PointerInputScope::class.java)) { _, _, _ -> null } as PointerInputScope
        // Dragging is switched on first, so the launched handler has a drag to wait for.
        st.onDragStart(Offset.Zero)
        runBlocking {
            val gesture = launch { with(handler!!) { host.invoke() } }
            yield()
            // After one yield the handler is still running while dragging; onDragEnd lets it
            // finish, which join confirms.
            assertTrue(gesture.isActive)
            st.onDragEnd()
            gesture.join()
        }
    }

    @Test
    fun progressStoresReturnedRatio() = runBlocking<Unit> {
        // Runs once with ms 0 and once with 5; both the direct and any suspended path must give
        // Unit and store the supplied ratio.
        for (ms in listOf(0f, 5f)) {
            val p = ProgressState()
            // Delegates its coroutine scope to runBlocking, so anything the body launches stays
            // inside this test.
            val vm = object : ViewModelScope, CoroutineScope by this {}
            // Takes the invoke result at once unless it is COROUTINE_SUSPENDED, in which case the
            // Resumer resumes this caller later.
            val r = suspendCoroutineUninterceptedOrReturn<Any?> {
                DisableCloseCoroutine(p, ScopeUpdater(), { 0.4f }, ms, null).invoke(vm, object : InputValue {}, CoroutineContinuation.Resumer(it))
            }
            assertEquals(Unit, r)
            assertEquals(0.4f, p.value)
        }
    }

    @Test
    fun fetchBlocksCallOnce() {
        // Collects every argument the fakes receive, in call order, for the final check.
        val seen = mutableListOf<Any?>()
        // The async variant calls the node once and returns Unit; its Long 7 reaches the node
        // wrapped as MetadataToken(7).
        assertEquals(Unit, SuspendFetchAsync(FetchNode { _, t, _ -> seen += t; 1 }, 7L, null).invoke(scope, Done()))
        // The flow variant passes CreateUseCase(9) and the config's "spec" to the owner, then
        // suspends until pend is resumed.
        val flow = SuspendFetchFlow(FetchOwner { u, s, c -> seen += u; seen += s; pend = c; COROUTINE_SUSPENDED }, 9L, FetchConfig("spec"), null)
        // CallResult(1) is the expected reply type; "bad" is any other type and must come back as
        // a ClassCastException failure.
        for (v in listOf(CallResult(1), "bad")) {
            val d = Done()
            assertSame(COROUTINE_SUSPENDED, flow.invoke(scope, d))
            pend!!.resumeWith(Result.success(v))
            if (v == "bad") assertTrue((d.got as ResultFailure).exception is ClassCastException) else assertEquals(Unit, d.got)
        }
        // Five entries: one from the async call and two pairs from the two flow calls, so each
        // invoke reaches its callee exactly once.
        assertEquals(listOf(MetadataToken(7), CreateUseCase(9), "spec", CreateUseCase(9), "spec"), seen)
    }

    @Test
    fun delegateContinuationReentersCall() {
        val args = mutableListOf<Any?>()
        // Records both arguments and suspends, so the test sees the resumption path through the
        // adapter.
        val call = SuspendDelegate { a, b, c -> args += a; args += b; pend = c as sa0; COROUTINE_SUSPENDED }
        val d = Done()
        assertSame(COROUTINE_SUSPENDED, call.invoke("a", "b", d))
        // Resuming with "r" passes the value through unchanged to the outer completion.
        pend!!.resumeWith(Result.success("r"))
        assertEquals("r", d.got)
        val e = IllegalStateException()
        // The same delegate is invoked a second time, so it is not spent by the first call; the
        // failure then reaches the outer completion as the very same exception object.
        call.invoke(1, 2, d)
        pend!!.resumeWith(Result.failure(e))
        assertSame(e, (d.got as ResultFailure).exception)
        assertEquals(listOf("a", "b", 1, 2), args)
    }

    /**
     * Builds a supplier of the given kind over a constant value and returns what it yields.
     */
    private fun vs(kind: Int, v: Any?) = ValueSupplier(kind) { v }.invoke()

    @Test
    fun valueSupplierAdaptsByKind() {
        // Kind 0 discards the value, kind 2 turns 1 into true, kind 3 maps 0.5f to about 0.7756,
        // and kind 4 maps 0.25 to 0.75.
        assertEquals(Unit, vs(0, 1))
        assertEquals(true, vs(2, 1))
        assertEquals(0.7756f, vs(3, 0.5f) as Float, 1e-3f)
        assertEquals(0.75f, vs(4, 0.25))
        // Kind 5 answers by threshold, giving false for 0.5f and true for 0.4f; kind 7 drops the
        // fraction, so 2.9 gives 2.
        assertEquals(listOf(false, true), listOf(vs(5, 0.5f), vs(5, 0.4f)))
        assertEquals(2, vs(7, 2.9))
        // Kind 10 gives 1 for 1.4 and 0 for -1, and leaves NaN as NaN.
        assertEquals(listOf(1f, 0f, Float.NaN), listOf(vs(10, 1.4), vs(10, -1), vs(10, Float.NaN)))
        // Kind 8 passes a list through, turns an SSL peer failure into an empty list, and lets
        // other exceptions escape.
        assertEquals(listOf(1), vs(8, listOf(1)))
        assertEquals(emptyList<Any>(), ValueSupplier(8) { throw SSLPeerUnverifiedException("x") }.invoke())
        assertThrows(IllegalStateException::class.java) { ValueSupplier(8) { error("x") }.invoke() }
    }

    @Test
    fun dispatcherAdaptsByKind() {
        val got = mutableListOf<Any?>()
        // Each dispatcher records what reaches its function and answers with ret, so got shows
        // which inputs were forwarded.
        fun d(kind: Int, ret: Any? = Unit) = Dispatcher({ got += it; ret }, kind)
        // Kind 0 forwards the wrapped Long as -1, the low 32 bits of 0x1FFFFFFFF read as an Int;
        // kind 1 turns 1 into true and 2 into false; kind 9 parses "12" and falls back to 0 for
        // "x".
        d(0).apply(IntWrapper(0x1FFFFFFFFL))
        d(1).apply(1); d(1).apply(2)
        d(9).apply("12"); d(9).apply("x")
        val event = object : ActionEvent {}
        // Kind 2 answers 50.0 for a null event without calling the function. It answers 50.0 again
        // when the function returns null, and the Scorer's own 7.5 otherwise.
        assertEquals(50.0, d(2).apply(null))
        assertEquals(50.0, d(2, null).apply(event))
        assertEquals(7.5, d(2, Scorer { 7.5 }).apply(event))
        val handler = object : GestureHandler {}
        // Kind 4 forwards a node's handler and returns the function's answer; a node without a
        // handler gives true with no call.
        assertEquals(false, d(4, false).apply(GestureNode(handler)))
        assertEquals(true, d(4, false).apply(GestureNode(null)))
        // Eight entries: the null inputs of kinds 2 and 4 never reached the function.
        assertEquals(listOf(-1, true, false, 12, 0, event, event, handler), got)
        // Kind 12 returns the function's Step unchanged and registers its id 41 in Store.openIds.
        val step = Step(41L)
        assertSame(step, d(12, step).apply(object : Action {}))
        assertTrue(41L in Store.openIds.ids)
        val op = object : Operation {}
        val bind = d(18)
        // Kind 18 pairs the operation with the dispatcher's own next value.
        assertEquals(BoundOperation(op, bind.next), bind.apply(op))
    }

    /**
     * Builds a policy over 10 items, the count the lambda gives, in the given orientation and
     * layout direction.
     */
    private fun policy(o: mg2, dir: LayoutDirection) = LazyListMeasurePolicy().apply {
        orientation = o; itemProvider = wm1 { 10 }; layoutNode = sk(dir)
    }

    @Test
    fun lazyListBeyondBounds() {
        // direction: 1 before, 2 after, 3 left, 4 right, 5 above, 6 below
        fun has(p: LazyListMeasurePolicy, a: Int, b: Int, vararg dirs: Int) = dirs.map { p.hasBeyondBoundsItems(rm1(a, b), it) }
        val v = policy(mg2.Vertical, LayoutDirection.Ltr)
        // With 10 items, 0..8 leaves index 9 after and below but nothing before, and 1..9 leaves
        // index 0 before and above but nothing after, so both range ends are inclusive. Left and
        // right never apply to a vertical list.
        assertEquals(listOf(true, true, false, false, false, false), has(v, 0, 8, 2, 6, 1, 5, 3, 4))
        assertEquals(listOf(false, false, true, true), has(v, 1, 9, 2, 6, 1, 5))
        val ltr = policy(mg2.Horizontal, LayoutDirection.Ltr)
        // In a horizontal LTR list, right follows the after side and left the before side, while
        // above and below never apply.
        assertEquals(listOf(true, false, false, false), has(ltr, 0, 8, 4, 3, 5, 6))
        assertEquals(listOf(true, false), has(ltr, 1, 9, 3, 4))
        // RTL mirrors this: with 0..8, the remaining item 9 lies to the left.
        assertEquals(listOf(true, false), has(policy(mg2.Horizontal, LayoutDirection.Rtl), 0, 8, 3, 4))
        // Any other code, such as 7, throws with exactly this message.
        val e = assertThrows(IllegalStateException::class.java) { v.hasBeyondBoundsItems(rm1(0, 8), 7) }
        assertEquals("Lazy list does not support beyond bounds layout for the specified direction", e.message)
    }

    @Test
    fun lazyListMeasuresChild() {
        var got: Constraints? = null
        var placed: IntOffset? = null
        val child = object : Placeable() {
            // Set before measure returns the child, so the result size can be checked against 30
            // by 40.
            init { measuredSize = IntSize(30, 40) }
            override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
            override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) { placed = position }
        }
        val m = object : Measurable {
            override fun measure(constraints: Constraints) = child.also { got = constraints }
            override val parentData: Any? = null
            override fun minIntrinsicWidth(height: Int) = 0
            override fun maxIntrinsicWidth(height: Int) = 0
            override fun minIntrinsicHeight(width: Int) = 0
            override fun maxIntrinsicHeight(width: Int) = 0
        }
        val ms = object : MeasureScope {
            override val density = 1f
            override val fontScale = 1f
            override val layoutDirection = LayoutDirection.Ltr
        }
        // Measures one child with the raw constraints 123456L; the child must receive them
        // unchanged and the result must take the child's size.
        val r = LazyListMeasurePolicy().u(yx1(ms), rx1(m), 123456L).result
        assertEquals(Constraints(123456L), got)
        assertEquals(listOf(30, 40), listOf(r.width, r.height))
        // Placing the result puts the single child at the origin.
        r.placeChildren()
        assertEquals(IntOffset.Zero, placed)
    }
}
