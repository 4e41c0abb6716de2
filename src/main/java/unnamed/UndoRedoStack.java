/*
 * Holds two di3 stacks for undo and redo operations under a shared capacity. The constructor
 * checks capacity and the initial sizes, then fills new di3 instances through addAll rather than
 * keeping the given lists.
 */
package unnamed;

import java.util.List;

public final class UndoRedoStack {
    public final int capacity;

    public final di3 undoStack;

    public final di3 redoStack;

    public UndoRedoStack(List initialUndo, List initialRedo, int capacity) {
        this.capacity = capacity;
        // A negative capacity is reported through jb1.a; a capacity of 0 passes this check.
        if (!(capacity >= 0)) {
            jb1.a("Capacity must be a positive integer");
        }
        // Example: capacity 5 with 3 undo and 3 redo entries fails here, since 6 is greater than
        // 5.
        if (!(initialRedo.size() + initialUndo.size() <= capacity)) {
            jb1.a("Initial list of undo and redo operations have a size greater than the given capacity.");
        }
        di3 undo = new di3();
        undo.addAll(initialUndo);
        this.undoStack = undo;
        di3 redo = new di3();
        redo.addAll(initialRedo);
        this.redoStack = redo;
    }
}
