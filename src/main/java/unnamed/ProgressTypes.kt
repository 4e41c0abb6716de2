package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A progress value shown by the UI. */
class ProgressState {
    var value = 0f
}

/** The coroutine scope a progress block runs in. */
interface ViewModelScope : CoroutineScope

/** The input a progress block is handed; the block reads nothing from it. */
interface InputValue

/** Gives the ratio to show for a scope. */
fun interface RatioProvider {
    fun ratio(scope: ViewModelScope): Float
}

/** Reads the provider's ratio for the scope. */
class RatioReader(
    val provider: RatioProvider,
    val scope: ViewModelScope,
) : () -> Any {
    override fun invoke(): Any = provider.ratio(scope)
}

/** Runs a progress animation: waits timeoutMs, then gives the ratio read at its end. */
class ScopeUpdater {
    fun run(ratio: RatioReader, timeoutMs: Float, cont: sa0): Any? =
        suspend {
            delay(timeoutMs.toLong())
            ratio()
        }.startCoroutineUninterceptedOrReturn(cont)
}
