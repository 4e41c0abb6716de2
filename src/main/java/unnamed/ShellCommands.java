package unnamed;

/** Runs commands on the root shell, one job each. */
public final class ShellCommands implements ShellCommand {
    public static final ShellCommands INSTANCE = new ShellCommands();

    private ShellCommands() {
    }

    @Override
    public vw2 run(String command) {
        return new ql2(RootShell.shell()).c(command).d();
    }
}
