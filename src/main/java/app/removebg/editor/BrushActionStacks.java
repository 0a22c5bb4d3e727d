/*
 * Raw undo and redo stacks; the click listener fills them with EditorSnapshot objects, and canUndo
 * is true while the undo stack is non-empty.
 */
package app.removebg.editor;

import java.util.Stack;

public final class BrushActionStacks {

    public final Stack undoStack = new Stack();

    public final Stack redoStack = new Stack();

    public final boolean canUndo() {
        return !this.undoStack.isEmpty();
    }
}
