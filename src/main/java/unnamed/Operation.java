package unnamed;

/** An operation a Dispatcher binds to its callback; the callers read nothing from it. */
public interface Operation {
}
