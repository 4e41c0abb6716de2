package unnamed;

/** The companion object of LazyListMeasurePolicy; the files read nothing from it. */
public final class tm1 {
}
