/*
 * Wraps an AdjustState as one EditorUiState variant, with value equality: two wrappers of equal
 * states compare equal and hash the same.
 */
package editor.ui;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustState;

public final class EditorAdjustState implements EditorUiState {
    public final AdjustState state;

    public EditorAdjustState(AdjustState state) {
        // Null is rejected at construction, which lets hashCode call state.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditorAdjustState)) return false;
        EditorAdjustState other = (EditorAdjustState) o;
        return Intrinsics.areEqual(state, other.state);
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public String toString() {
        return "EditorAdjustState(state=" + this.state + ")";
    }
}
