package unnamed;

public final class DelegateContinuation extends ta0 {
    public final SuspendDelegate delegate;
    /**
     * The high bit of label marks a resumed call; the remaining bits keep the delegate's state.
     */
    public int label;
    public Object result;

    public DelegateContinuation(SuspendDelegate delegate, ta0 completion) {
        super(completion);
        this.delegate = delegate;
    }

    // Stores the resumed result, flags the call as resumed and re-enters the delegate.
    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return delegate.invoke(null, null, this);
    }
}
