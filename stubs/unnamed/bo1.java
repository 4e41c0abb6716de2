// Stand-in for the visibility info ScrollableItemInfo.getItemContent takes.
package unnamed;

public interface bo1 {
}
