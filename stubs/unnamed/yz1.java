// Stand-in for Compose's Modifier companion: yz1.g is the empty Modifier.
package unnamed;

import java.util.List;

public final class yz1 extends b02 {
    public static final yz1 g = new yz1();

    private yz1() {
        super(List.of());
    }
}
