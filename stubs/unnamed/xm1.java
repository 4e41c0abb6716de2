package unnamed;

import java.util.regex.Matcher;

/** Stand-in for Kotlin's Regex find step (findNext); hands on to java.util.regex. */
public final class xm1 {
    private xm1() {
    }

    /** The next match at or after from, or null when there is none. */
    public static fx1 n(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new fx1(matcher.toMatchResult()) : null;
    }
}
