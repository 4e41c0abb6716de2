package unnamed

import kotlinx.coroutines.CoroutineScope

/** A fetch whose action runs with the caller's scope and a token, through the continuation. */
class FetchNode(val action: (CoroutineScope, MetadataToken, sa0) -> Any?)

/** The token a fetch action is started with. */
data class MetadataToken(val value: Long)

/** Owns the call that fetches a flow. */
class FetchOwner(val handle: FetchHandle)

/** One fetch call: a use case and a spec in, a CallResult out (or suspended through cont). */
fun interface FetchHandle {
    fun call(useCase: CreateUseCase, spec: Any?, cont: sa0): Any?
}

/** What to fetch. */
class FetchConfig(val spec: Any?)

/** A fetch use case with its timeout. */
data class CreateUseCase(val timeout: Long)

/** The outcome of a fetch call. */
data class CallResult(val state: Any?)
