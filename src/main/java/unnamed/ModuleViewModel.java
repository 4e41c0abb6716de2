package unnamed;

/** The module screen's view model; errorMessage holds the ErrorMessage to show, or null. */
public final class ModuleViewModel {
    public final MutableFlag errorMessage = new MutableFlag(null);
}
