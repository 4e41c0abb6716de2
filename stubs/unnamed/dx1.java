package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/** Stand-in for Kotlin's groupValues list: group 0 and every group, "" where a group did not match. */
public final class dx1 extends AbstractList<String> {
    private final MatchResult result;

    public dx1(MatchResult result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String group = result.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
