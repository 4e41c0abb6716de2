package unnamed;

/** Something that runs a shell command and gives its result. */
public interface ShellCommand {
    vw2 run(String command);
}
