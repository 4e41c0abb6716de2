// Stand-in for the type of Composer.Empty, the marker of an unset remembered slot.
package unnamed;

public final class kb4 {
    @Override
    public String toString() {
        return "Empty";
    }
}
