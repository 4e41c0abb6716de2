package unnamed;

/** Stand-in: the continuation type under its fuller name (the same as sa0). */
public interface CoroutineContinuation extends sa0 {
}
