package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for the Kotlin continuation type as the app's build renamed it. */
public interface sa0 extends Continuation<Object> {
}
