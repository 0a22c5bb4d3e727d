package app.billing;

import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

import kq.HistoryEntry;

/**
 * Two stacks: items holds applied edits (newest on top), historyStack the undone ones for redo;
 * the query methods read items.
 */
public final class ItemSelectionState {
    public final Stack historyStack = new Stack<>();
    public final Stack items = new Stack<>();

    /**
     * True when any history entry is marked; false for an empty history.
     */
    public final boolean hasMarkedItem() {
        Stack items = this.items;

        if (items instanceof Collection && items.isEmpty()) {
            return false;
        } else {
            Iterator it = items.iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (!((HistoryEntry) it.next()).marked);
            return true;
        }
    }

    public final boolean hasItems() {
        return !items.isEmpty();
    }

    /** Whether there is an applied edit to undo (the name the remover's listeners use). */
    public final boolean canUndo() {
        return hasItems();
    }

    /**
     * True when any history entry is hidden; false for an empty history.
     */
    public final boolean hasHiddenItem() {
        Stack items = this.items;

        if (items instanceof Collection && items.isEmpty()) {
            return false;
        } else {
            Iterator it = items.iterator();
            do {
                if (!it.hasNext()) {
                    return false;
                }
            } while (!((HistoryEntry) it.next()).hidden);
            return true;
        }
    }
}
