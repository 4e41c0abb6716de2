// Stand-in for the markdown tree's node visitor, the argument of TreeNode.accept.
package unnamed;

public interface ik4 {
}
