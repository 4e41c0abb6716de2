package unnamed;

/** How repository lists are sorted: by module id, A to Z or Z to A. */
public enum SortOrder {
    ASCENDING,
    DESCENDING
}
