/*
 * Runs one of three gesture actions on block, chosen by cc. Case 0 calls runAction. Case 1 calls
 * migrate with a lambda that awaits a gesture. Any other value calls trackDrag with drag
 * callbacks. invoke makes a fresh copy through p and runs r. Every branch sets stage to 1 and
 * makes its call; if the call suspends it returns the marker, and a later resume finishes with
 * Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RunActionCoroutine(
    val migrations: FlowSource,
    val block: DragState,
    sa: sa0?,
    val cc: Int,
): eu3(2, sa), Function2<CoroutineScope, sa0, Any?> {

    var stage = 0

    override fun invoke(
        scope: CoroutineScope,
        completion: sa0,
    ): Any? {
        // All three branches do the same thing; the action is chosen inside r.
        return when (cc) {
            0 ->
                (p(completion, scope) as RunActionCoroutine).r(Unit)

            1 ->
                (p(completion, scope) as RunActionCoroutine).r(Unit)

            else ->
                (p(completion, scope) as RunActionCoroutine).r(Unit)
        }
    }

    override fun p(
        result: sa0?,
        arg: Any?,
    ): sa0 {
        // The copy keeps cc, so it runs the same action. The scope argument is not stored.
        return RunActionCoroutine(migrations, block, result, cc)
    }

    override fun r(arg: Any?): Any? {
        var state: Any = COROUTINE_SUSPENDED
        return when (cc) {
            0 -> {
                if (stage != 0) {
                    when (stage) {
                        1 -> {}
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // The stage is set before the call so that a resume after suspension goes to
                    // stage 1 instead of repeating the action.
                    stage = 1
                    val step = migrations.runAction(block, this)
                    if (step == state) return state
                }
                state = (Unit)
                state
            }

            1 -> {
                if (stage != 0) {
                    when (stage) {
                        1 -> {}
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    stage = 1;
                    // The lambda calls block.awaitGesture each time migrate invokes it.
                    val step = migrations.migrate({ block.awaitGesture() }, this)
                    if (step == state) return state
                }
                state = (Unit)
                state
            }

            else -> {
                if (stage != 0) {
                    when (stage) {
                        1 -> {}
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    stage = 1
                    // The callbacks are passed in this order: start, end, cancel, then drag with
                    // the change and the amount.
                    val step = migrations.trackDrag(
                        { offset -> block.onDragStart(offset) },
                        { block.onDragEnd() },
                        { block.onDragCancel() },
                        { change, amount -> block.onDrag(change, amount) },
                        this
                    )
                    if (step == state) return state
                }
                state = (Unit)
                state
            }
        }
    }
}
