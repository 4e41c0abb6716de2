package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Replacement for the root shell library's job: commands to run, with where output goes. */
public final class ql2 {
    public final td3 a;
    /** Output lines are collected here (a new list when null). */
    public List<String> b;
    /** Error lines are collected here; null drops them. */
    public List<String> c;
    private final List<String> commands = new ArrayList<>();

    public ql2(td3 shell) {
        this.a = shell;
    }

    public ql2 c(String... added) {
        commands.addAll(Arrays.asList(added));
        return this;
    }

    public vw2 d() {
        return a.run(commands, b, c);
    }
}
