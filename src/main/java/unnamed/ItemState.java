package unnamed;

/** The state of one module item, kept in ModulesState.items under the module's id. */
public final class ItemState {
}
