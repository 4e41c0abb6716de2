// Stand-in for Compose's LazyLayoutBeyondBoundsState (foundation, not served); the files only hold it.
package unnamed;

public interface eu {
}
