package unnamed;

/** An operation bound to the callback that takes its outcome. */
public record BoundOperation(Operation operation, Callback next) {
}
