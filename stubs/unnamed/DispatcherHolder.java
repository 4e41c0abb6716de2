package unnamed;

/** Stand-in for kotlinx's Dispatchers holder; reading it loads the dispatchers. */
public final class DispatcherHolder {
    public static final DefaultDispatcher defaultDispatcher = new DefaultDispatcher();

    private DispatcherHolder() {
    }
}
