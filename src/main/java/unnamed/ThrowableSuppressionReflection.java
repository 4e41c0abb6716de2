package unnamed;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

// Either method stays null where Throwable does not declare it.
public abstract class ThrowableSuppressionReflection {
    public static final Method getSuppressedMethod;
    public static final Method addSuppressedMethod;

    static {
        // getMethods lists only public methods, including inherited ones.
        Method[] throwableMethods = Throwable.class.getMethods();
        Method hMethod = null;

        for (Method method : throwableMethods) {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // addSuppressed matches only with exactly one Throwable parameter. getSuppressed
                // below matches by name alone.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    hMethod = method;
                    break;
                }
            }
        }
        addSuppressedMethod = hMethod;

        // Reset so that a missing getSuppressed stays null instead of keeping the addSuppressed
        // match.
        hMethod = null;
        for (Method method : throwableMethods) {
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                hMethod = method;
                break;
            }
        }
        getSuppressedMethod = hMethod;
    }
}
