package unnamed;

/** Stand-in for Kotlin's Result helpers: rethrows a failed resume value. */
public final class ResultsKt {
    private ResultsKt() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            throw BranchErrors.sneaky(((ResultFailure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }
}
