// Stand-in for Compose UI's materializeModifier; no stand-in element is composed, so the chain stays as is.
package unnamed;

public final class jk {
    private jk() {
    }

    public static b02 K(w11 composer, b02 modifier) {
        return modifier;
    }
}
