package unnamed;

/** What handles a gesture node's gestures; the callers hand it on unread. */
public interface GestureHandler {
}
