// Stand-in for Compose's Modifier.Node: the host that attaches the node sets the layout node it sits on.
package unnamed;

public abstract class a02 {
    public sk layoutNode;
}
