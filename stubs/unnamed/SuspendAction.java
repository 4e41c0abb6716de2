package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for a two-argument suspend function type (scope, continuation). */
public interface SuspendAction extends Function2 {
    Object invoke(Object value, Object completion);
}
