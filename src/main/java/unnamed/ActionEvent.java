package unnamed;

/** An event a Scorer rates; the callers read nothing else from it. */
public interface ActionEvent {
}
