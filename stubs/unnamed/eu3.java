package unnamed;

/** Stand-in for Kotlin's suspend lambda base: a continuation that p copies for each call. */
public abstract class eu3 extends ta0 {
    public final int arity;

    public eu3(int arity, sa0 completion) {
        super(completion);
        this.arity = arity;
    }

    public sa0 p(sa0 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
