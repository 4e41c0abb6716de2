// Stand-in for the markdown tree's node listener type kept in TreeNode's listener list.
package unnamed;

public interface vi3 {
}
