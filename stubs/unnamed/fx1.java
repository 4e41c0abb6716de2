package unnamed;

import java.util.regex.MatchResult;

/** Stand-in for Kotlin's regex MatchResult; a() is groupValues. */
public final class fx1 {
    private final MatchResult result;

    public fx1(MatchResult result) {
        this.result = result;
    }

    public Object a() {
        return new dx1(result);
    }
}
