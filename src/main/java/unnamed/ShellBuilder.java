package unnamed;

/**
 * A command on one path: execute puts the path, single-quoted as one word, in place of each "@@"
 * and runs it on the root shell.
 */
public final class ShellBuilder {
    public final String path;

    public ShellBuilder(String path) {
        this.path = path;
    }

    public vw2 execute(String command) {
        return ShellCommands.INSTANCE.run(command.replace("@@", "'" + path.replace("'", "'\\''") + "'"));
    }
}
