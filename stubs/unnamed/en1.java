package unnamed;

/** Stand-in: the renamed throwOnFailure; hands on to ResultsKt. */
public final class en1 {
    private en1() {
    }

    public static void T(Object result) {
        ResultsKt.throwOnFailure(result);
    }
}
