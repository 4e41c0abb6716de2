package unnamed;

/** Stand-in for a two-argument suspend function type (scope, continuation). */
public interface SuspendAction extends d11 {
    Object invoke(Object value, Object completion);

    @Override
    default Object f(Object value, Object completion) {
        return invoke(value, completion);
    }
}
