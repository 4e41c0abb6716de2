/*
 * Builds trees where each node keeps its parent, its first and last child, and doubly linked
 * sibling pointers. Every structural change calls detach first, so a node is never linked into two
 * places. addChild appends at the end of a parent's child list, and insertAfter splices a node in
 * beside this one. Listener lists are allocated only when needed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TreeNode {
	public TreeNode parent = null;
	public TreeNode firstChild = null;
	public TreeNode lastChild = null;
	public TreeNode prev = null;
	public TreeNode next = null;
	public ArrayList listeners = null;

	public void setParent(TreeNode parent) {
		this.parent = parent;
	}

	public void addChild(TreeNode child) {
		// Detaching first clears the child's prev and next, so the empty-parent branch leaves it
		// with no stale sibling links. A child moved from another parent is also unlinked there.
		child.detach();
		child.setParent(this);
		if (lastChild != null) {
			lastChild.next = child;
			child.prev = lastChild;
			lastChild = child;
		} else {
			firstChild = child;
			lastChild = child;
		}
	}

	public abstract void accept(ik4 visitor);

	public String getDescription() {
		return "";
	}

	@Override
	public final String toString() {
		return getClass().getSimpleName() + "{" +
			getDescription() +
			"}";
	}

	public final void addListener(vi3 listener) {
		if (this.listeners == null) {
			this.listeners = new ArrayList();
		}
		this.listeners.add(listener);
	}

	public final List getListeners() {
		return this.listeners != null ? Collections.unmodifiableList(this.listeners) : Collections.emptyList();
	}
	/**
	 * When sibling becomes the last node, this.parent.lastChild is written, so this must have a
	 * parent in that case. parent.firstChild needs no update because sibling always lands after
	 * this.
	 */
	public final void insertAfter(TreeNode sibling) {
		sibling.detach();
		sibling.next = this.next;
		if (sibling.next != null) {
			sibling.next.prev = sibling;
		}

		sibling.prev = this;
		this.next = sibling;
		sibling.parent = this.parent;
		if (sibling.next == null) {
			sibling.parent.lastChild = sibling;
		}
	}

	/**
	 * listeners must not be null. An empty list stores null, and any other list is copied, so
	 * later changes to the argument do not reach this node.
	 */
	public final void setListeners(List listeners) {
		if (listeners.isEmpty()) {
			this.listeners = null;
		} else {
			this.listeners = new ArrayList(listeners);
		}
	}

	/**
	 * Repairs the neighbours' links, or the parent's first and last child pointers at the ends,
	 * then clears this node's own links. Its children stay attached to it.
	 */
	public final void detach() {
		if (this.prev != null) {
			this.prev.next = this.next;
		} else if (this.parent != null) {
			this.parent.firstChild = this.next;
		}

		if (this.next != null) {
			this.next.prev = this.prev;
		} else if (this.parent != null) {
			this.parent.lastChild = this.prev;
		}

		this.parent = null;
		this.next = null;
		this.prev = null;
	}
}
