package unnamed;

/** Module commands on the root shell. */
public final class ModuleCommands {
    private ModuleCommands() {
    }

    /** Runs the command with the argument and gives its exit code. */
    public static int run(String command, String argument) {
        return ShellCommands.INSTANCE.run(command + " " + argument).code;
    }
}
