// Stand-in for Compose's Composer: a recording composer that keeps remembered slots and nodes by position.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Runs composable bodies pass by pass. Remembered values live in slots read back by position (M reads,
 * j0 stores), layout nodes are made through the factory a body hands to k and reused by position with
 * m0, and every node, text field and text a pass emits is recorded in the tree under root.
 */
public class w11 {
    /** A recorded node: kind ("layout", "field", "text"), its properties and its children. */
    public static final class Node {
        public final String kind;
        public final Map<String, Object> props = new LinkedHashMap<>();
        public final List<Node> children = new ArrayList<>();

        public Node(String kind) {
            this.kind = kind;
        }
    }

    /** Inserting: true on the first pass, when no slot or node exists yet. */
    public boolean S = true;
    /** Composite key hash of the group being composed. */
    public long T;
    /** Whether groups whose parameters did not change may be skipped on this pass. */
    public boolean skipping;
    /** Groups skipped with U() on this pass. */
    public int skipped;
    /** Recompose scope the last restartable body registered. */
    public Function2 scope;
    public final Node root = new Node("root");
    private final tl2 locals;
    private final List<Object> slots = new ArrayList<>();
    private final List<Node> nodes = new ArrayList<>();
    private final Deque<Node> open = new ArrayDeque<>();
    private int slot;
    private int node;

    public w11(tl2 locals) {
        this.locals = locals;
        open.push(root);
    }

    public w11() {
        this(new tl2(Map.of()));
    }

    /** Starts a following pass: back to the first slot and node, the tree recorded afresh. */
    public void next(boolean skipping) {
        S = false;
        this.skipping = skipping;
        skipped = 0;
        slot = 0;
        node = 0;
        root.children.clear();
        open.clear();
        open.push(root);
    }

    /** shouldExecute: a new group always runs; otherwise when its parameters changed or skipping is off. */
    public boolean R(int flags, boolean parametersChanged) {
        if ((flags & 1) == 0 && S) {
            return true;
        }
        return parametersChanged || !skipping;
    }

    /** skipToGroupEnd: the group emits nothing on this pass. */
    public void U() {
        skipped++;
    }

    /** rememberedValue: the slot at the current position, or y70.a when there is none. */
    public Object M() {
        if (S) {
            return y70.a;
        }
        Object value = slot < slots.size() ? slots.get(slot) : y70.a;
        slot++;
        return value;
    }

    /** updateRememberedValue: stores into the slot M() just read, or adds one while inserting. */
    public void j0(Object value) {
        if (S) {
            slots.add(slot++, value);
        } else if (slot - 1 < slots.size()) {
            slots.set(slot - 1, value);
        } else {
            slots.add(value);
        }
    }

    /** currentCompositionLocalMap. */
    public tl2 l() {
        return locals;
    }

    /** consume: the value the locals provide for a composition local, else its default. */
    public Object j(k54 local) {
        return locals.get(local);
    }

    /** startReusableNode: the next node is created with k or reused with m0. */
    public void d0() {
    }

    /** createNode. */
    public void k(o80 factory) {
        Node created = (Node) factory.invoke();
        nodes.add(node++, created);
        enter(created);
    }

    /** useNode: reuses the node made at this position on an earlier pass. */
    public void m0() {
        Node reused = nodes.get(node++);
        reused.children.clear();
        enter(reused);
    }

    /** endNode. */
    public void q(boolean reusable) {
        open.pop();
    }

    /** apply: runs a setter on the node being set up. */
    public void apply(Object value, Function2 block) {
        block.invoke(open.peek(), value);
    }

    /** Records a leaf node (field or text) with its properties as name/value pairs. */
    public Node emit(String kind, Object... props) {
        Node leaf = new Node(kind);
        for (int i = 0; i < props.length; i += 2) {
            leaf.props.put((String) props[i], props[i + 1]);
        }
        open.peek().children.add(leaf);
        return leaf;
    }

    /** ScopeUpdateScope.updateScope: the block that recomposes the group. */
    public void updateScope(Function2 block) {
        scope = block;
    }

    private void enter(Node entered) {
        open.peek().children.add(entered);
        open.push(entered);
    }
}
