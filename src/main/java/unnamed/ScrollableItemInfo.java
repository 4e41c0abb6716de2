package unnamed;

/**
 * Per-item view of index, alpha, scroll offset, count, content and layout info.
 */
public interface ScrollableItemInfo {
    int getIndex();
    float getAlpha();
    float getScrollOffset();
    Object getItemContent(int index, bo1 visibilityInfo);
    int getCount();
    q10 getLayoutInfo();
}
