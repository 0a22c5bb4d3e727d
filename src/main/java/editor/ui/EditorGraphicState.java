/*
 * Wraps a GraphicItem as an EditorUiState variant. Equality compares the whole item, while the
 * hash comes from its viewIds alone.
 */
package editor.ui;

import app.ui.animation.GraphicItem;
import kotlin.jvm.internal.Intrinsics;

public final class EditorGraphicState implements EditorUiState {
    public final GraphicItem item;

    public EditorGraphicState(GraphicItem item) {
        this.item = item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditorGraphicState)) return false;
        EditorGraphicState other = (EditorGraphicState) o;
        return Intrinsics.areEqual(item, other.item);
    }

    @Override
    public int hashCode() {
        // Equal items need equal viewIds for this hash to agree with equals.
        return this.item.viewIds.hashCode();
    }

    @Override
    public String toString() {
        return "EditorGraphicState(item=" + this.item + ")";
    }
}
