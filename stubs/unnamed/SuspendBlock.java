package unnamed;

import kotlin.Unit;

/** Stand-in for Kotlin's suspend lambda base under its fuller names (create / invokeSuspend). */
public abstract class SuspendBlock extends eu3 implements CoroutineContinuation {
    public SuspendBlock(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    public abstract CoroutineContinuation create(CoroutineContinuation completion, Object value);

    public abstract Object invokeSuspend(Object result);

    /** Runs a fresh copy for the value, as a suspend lambda does when it is called. */
    public Object invoke(Object value, Object completion) {
        return ((SuspendBlock) create((CoroutineContinuation) completion, value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public sa0 p(sa0 completion, Object value) {
        return create((CoroutineContinuation) completion, value);
    }

    @Override
    public Object r(Object result) {
        return invokeSuspend(result);
    }
}
