/*
 * Runs a resumable two-stage body. Stage 0 builds a RatioReader from uxRatio and the scope, then
 * calls progressAnim.run with uxTimeoutMs. If that call suspends, the next resume enters stage 1.
 * In both paths the numeric result is written as a Float into the ProgressState.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DisableCloseCoroutine(
    val value: ProgressState,
    val progressAnim: ScopeUpdater,
    val uxRatio: RatioProvider,
    val uxTimeoutMs: Float,
    sa: sa0?,
): eu3(3, sa), Function3<ViewModelScope, InputValue, sa0, Any?> {

    var stage = 0

    /**
     * Holds the scope before the first step, then the ProgressState target.
     */
    var saved: Any? = null

    override fun invoke(
        p1: ViewModelScope,
        input: InputValue,
        sa: sa0,
    ): Any? {
        // A fresh instance on each call keeps stage and saved from being shared between runs.
        val coroutine = DisableCloseCoroutine(value, progressAnim, uxRatio, uxTimeoutMs, sa)
        coroutine.saved = p1
        return coroutine.r(Unit)
    }

    override fun r(arg: Any?): Any? {
        val target: ProgressState
        var result = arg
        when (stage) {
            0 -> {
                val scope = saved as ViewModelScope
                val ratio = RatioReader(uxRatio, scope)
                target = value
                // The target is stored before suspending so that stage 1 can recover it.
                saved = target
                stage = 1

                val step = progressAnim.run(ratio, uxTimeoutMs, this)
                if (step == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                result = step
            }

            1 -> {
                target = saved as ProgressState
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // For example, an Int result of 1 becomes 1.0f.
        val progress = (result as Number).toFloat()
        target.value = progress
        return Unit
    }
}
