/*
 * Holds two resumable bodies that share one pattern: invoke creates a copy through p, then r runs
 * stage 0 once and finishes in stage 1 with Unit. SuspendFetchAsync calls fetch.action with the
 * stored scope and a MetadataToken built from value. SuspendFetchFlow calls owner.handle with a
 * CreateUseCase built from timeout and the spec from migrations. Any other stage throws
 * IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendFetchAsync(
    val fetch: FetchNode,
    val value: Long,
    sa: sa0?,
): eu3(2, sa), Function2<CoroutineScope, sa0, Any?> {

    var stage = 0

    /**
     * Set only by p, and then cast to CoroutineScope in stage 0.
     */
    var scope: Any? = null

    override fun invoke(
        p1: CoroutineScope,
        arg: sa0,
    ): Any? {
        return (p(arg, p1) as SuspendFetchAsync).r(Unit)
    }

    override fun p(
        result: sa0?,
        arg: Any?,
    ): sa0 {
        val coroutine = SuspendFetchAsync(fetch, value, result)
        coroutine.scope = arg

        return coroutine
    }

    override fun r(arg: Any?): Any? {
        var state: Any = COROUTINE_SUSPENDED
        when (stage) {
            0 -> {
                val cc = scope as CoroutineScope
                val op = fetch.action
                val delay = MetadataToken(value)
                // The stage is set before the call, so a resume after suspension skips straight to
                // Unit.
                stage = 1
                val step = op(cc, delay, this)
                if (step == state) return state
            }

            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        state = Unit
        return state
    }
}

class SuspendFetchFlow(
    val owner: FetchOwner,
    val timeout: Long,
    val migrations: FetchConfig,
    sa: sa0?,
): eu3(2, sa), Function2<CoroutineScope, sa0, Any?> {

    var stage = 0

    override fun invoke(
        p1: CoroutineScope,
        arg: sa0,
    ): Any? {
        return (p(arg, p1) as SuspendFetchFlow).r(Unit)
    }

    override fun p(
        result: sa0?,
        arg: Any?,
    ): sa0 {
        // Unlike the async variant, the scope argument is dropped here.
        return SuspendFetchFlow(owner, timeout, migrations, result)
    }

    override fun r(arg: Any?): Any? {
        var state: Any =
            COROUTINE_SUSPENDED
        var result = arg
        when (stage) {
            0 -> {
                val op = owner.handle
                val delay =
                    CreateUseCase(timeout)
                val metrics = migrations.spec
                stage = 1
                val step = op.call(delay, metrics, this)
                if (step == state) return state
                // The result, whether returned directly or passed in on resume, must be a
                // CallResult; otherwise the cast after the when throws ClassCastException.
                result = step
            }

            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (result as CallResult).state
        state = (Unit)
        return state
    }
}
