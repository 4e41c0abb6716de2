// Stand-in for Kotlin's base continuation of a suspend function: resuming runs r again and, unless it suspended, hands the outcome to the completion.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kotlin, not Java, so that Kotlin subclasses see resumeWith as implemented (a Java
 * resumeWith(Object) does not implement Kotlin's resumeWith(Result)). r gets the resumed value,
 * or a ResultFailure for a failed resume.
 */
abstract class ta0(@JvmField val completion: sa0?) : sa0 {
    abstract fun r(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = r(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (thrown: Throwable) {
            Result.failure(thrown)
        }
        completion?.resumeWith(outcome)
    }
}
