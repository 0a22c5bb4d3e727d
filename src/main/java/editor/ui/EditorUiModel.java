/*
 * Immutable pair of an EditorState and a flag telling whether the UI needs updating, with value
 * equality over both fields.
 */
package editor.ui;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.photoeditor.EditorState;

public final class EditorUiModel {
    public final EditorState editorState;
    public final boolean needUpdateUI;

    public EditorUiModel(EditorState editorState, boolean needUpdateUI) {
        // Null is rejected here, so hashCode can call editorState.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(editorState, "editorState");
        this.editorState = editorState;
        this.needUpdateUI = needUpdateUI;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditorUiModel)) return false;
        EditorUiModel model = (EditorUiModel) other;
        if (!Intrinsics.areEqual(this.editorState, model.editorState)) return false;
        return this.needUpdateUI == model.needUpdateUI;
    }

    @Override
    public int hashCode() {
        // The state hash times 31 plus the flag's hash (1231 for true, 1237 for false). Two models
        // with the same state but different flags therefore hash apart.
        return (this.editorState.hashCode() * 31) + Boolean.hashCode(this.needUpdateUI);
    }

    @Override
    public String toString() {
        return "EditorUiModel(editorState=" + this.editorState + ", needUpdateUI=" + this.needUpdateUI + ")";
    }
}
