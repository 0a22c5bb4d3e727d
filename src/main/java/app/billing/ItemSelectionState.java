package app.billing;

import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

import kq.HistoryEntry;

/**
 * Two stacks; the query methods read only historyStack.
 */
public final class ItemSelectionState {
    public final Stack historyStack = new Stack<>();
    public final Stack items = new Stack<>();

    /**
     * True when any history entry is marked; false for an empty history.
     */
    public final boolean hasMarkedItem() {
        Stack items = historyStack;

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
        return !historyStack.isEmpty();
    }

    /**
     * True when any history entry is hidden; false for an empty history.
     */
    public final boolean hasHiddenItem() {
        Stack items = historyStack;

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
