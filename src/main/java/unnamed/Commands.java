package unnamed;

/** Runs shell commands and gives their output or outcome. */
public final class Commands {
    private Commands() {
    }

    /** Runs command on shell and gives its output lines joined with newlines. */
    public static String runOn(td3 shell, String command) {
        return String.join("\n", new ql2(shell).c(command).d().b());
    }

    /** Runs command on the root shell. */
    public static Result runCommand(String command) {
        return new Result(new ql2(RootShell.shell()).c(command).d().c());
    }

    /** Outcome of runCommand: success is true when the command exited with 0. */
    public static final class Result {
        public final boolean success;

        public Result(boolean success) {
            this.success = success;
        }
    }
}
