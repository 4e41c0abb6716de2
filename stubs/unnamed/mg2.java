// Stand-in for Compose's Orientation (foundation, not served).
package unnamed;

public enum mg2 {
    Vertical,
    Horizontal
}
