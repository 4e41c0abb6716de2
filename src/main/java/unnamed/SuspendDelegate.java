/*
 * Runs a two-argument call as a suspend function. DelegateContinuation keeps the label and the
 * resumed result, so invoke either starts call or, on resume, returns the value that was
 * delivered.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

/**
 * A suspend function taking two arguments: invoke hands them to call and returns its result, also
 * when call suspends and DelegateContinuation re-enters invoke on resume.
 */
public final class SuspendDelegate {
    public final Function3 call;

    public SuspendDelegate(Function3 call) {
        this.call = call;
    }

    public Object invoke(Object first, Object second, ta0 continuation) {
        DelegateContinuation state;
        // A DelegateContinuation whose label has its top bit set marks a resume of this call.
        // Clearing that bit reuses its state rather than wrapping it again.
        if (continuation instanceof DelegateContinuation resumed && (resumed.label & Integer.MIN_VALUE) != 0) {
            resumed.label -= Integer.MIN_VALUE;
            state = resumed;
        } else {
            state = new DelegateContinuation(this, continuation);
        }
        Object result = state.result;
        switch (state.label) {
            case 0 -> {
                ResultsKt.throwOnFailure(result);
                state.label = 1;
                // The label becomes 1 before the call, so a resume after suspension takes case 1.
                result = call.invoke(first, second, state);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            case 1 -> ResultsKt.throwOnFailure(result);
            default -> throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
