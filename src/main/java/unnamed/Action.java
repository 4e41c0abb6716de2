package unnamed;

/** An action that a callback turns into a Step; the callers read nothing from it. */
public interface Action {
}
