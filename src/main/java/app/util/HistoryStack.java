package app.util;

import java.util.Stack;

/**
 * Two stacks of states. peekUndo returns null when the undo stack is empty instead of throwing.
 */
public final class HistoryStack<T> {
    public final Stack<T> redoStack = new Stack<>();
    public final Stack<T> undoStack = new Stack<>();

    public final T peekUndo() {
        T peek;
        if (this.undoStack.isEmpty()) {
            peek = null;
        } else {
            peek = this.undoStack.peek();
        }
        return peek;
    }

    /** Records a new state: it goes on the undo stack and the redo stack is cleared. */
    public final void push(T state) {
        this.undoStack.push(state);
        this.redoStack.clear();
    }

    /** The state shown now: the top of the undo stack, or null when it is empty. */
    public final T currentState() {
        return peekUndo();
    }

    /** The top of the undo stack, or null when it is empty (the layer editor's undo and redo). */
    public final T currentOrNull() {
        return peekUndo();
    }

    public final Stack<T> getUndoStates() {
        return this.undoStack;
    }

    public final Stack<T> getRedoStates() {
        return this.redoStack;
    }
}
