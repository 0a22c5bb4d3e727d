/*
 * Wraps a FilterState as an EditorUiState variant, with equality and hashing taken from the
 * wrapped state.
 */
package editor.ui;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.photoeditor.filter.FilterState;

public final class EditorFilterState implements EditorUiState {
    public final FilterState filterState;

    public EditorFilterState(FilterState filterState) {
        // No null check is made here, so callers must pass a non-null state for hashCode to work.
        this.filterState = filterState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditorFilterState)) return false;
        EditorFilterState other = (EditorFilterState) o;
        return Intrinsics.areEqual(filterState, other.filterState);
    }

    @Override
    public int hashCode() {
        return this.filterState.hashCode();
    }

    @Override
    public String toString() {
        return "EditorFilterState(filterState=" + this.filterState + ")";
    }
}
