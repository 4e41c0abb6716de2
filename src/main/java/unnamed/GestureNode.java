package unnamed;

/** A node that takes gestures, with its handler (null when it has none). */
public class GestureNode {
    public final GestureHandler handler;

    public GestureNode(GestureHandler handler) {
        this.handler = handler;
    }
}
