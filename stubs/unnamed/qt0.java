// Stand-in for the layout helper that sets a node's composite key hash, then reconciles the block.
package unnamed;

public final class qt0 {
    private qt0() {
    }

    public static void u(int keyHash, w11 composer, cd setKeyHash, w11 reconciler, c7 block) {
        p84.l(setKeyHash, composer, Integer.valueOf(keyHash));
        p84.k(block, reconciler);
    }
}
