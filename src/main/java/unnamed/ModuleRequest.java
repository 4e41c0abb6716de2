package unnamed;

/** A request the module or script store hands to each of its entries. */
public final class ModuleRequest {
}
