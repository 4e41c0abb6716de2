// Stand-in for the layout info ScrollableItemInfo.getLayoutInfo returns.
package unnamed;

public interface q10 {
}
