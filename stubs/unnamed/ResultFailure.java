package unnamed;

/** Stand-in for Kotlin's Result.Failure: the failed outcome inside Results. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
