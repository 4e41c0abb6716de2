// Stand-in for Compose foundation's Arrangement.Horizontal, named.
package unnamed;

public final class vj {
    public final String name;

    public vj(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
