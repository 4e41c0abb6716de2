// Stand-in for Compose UI's Alignment companion: q is Top, r CenterVertically.
package unnamed;

public final class b5 {
    public static final br q = new br("Top");
    public static final br r = new br("CenterVertically");

    private b5() {
    }
}
