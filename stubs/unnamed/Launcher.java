package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx's launch as the app's build called it; hands on to kotlinx-coroutines. */
public final class Launcher {
    private Launcher() {
    }

    /** mask is the compiler's default-argument mask; a null context means none. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, bridge(block));
    }

    /** A kotlinx suspend block that runs block with the app's scope and continuation types. */
    public static <T> Function2<CoroutineScope, Continuation<? super T>, Object> bridge(Function2 block) {
        return (scope, continuation) -> block.invoke(fc0.of(scope), new CoroutineContinuation.Resumer(continuation));
    }
}
