// Stand-in for Compose UI's Alignment.Vertical, named.
package unnamed;

public final class br {
    public final String name;

    public br(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
