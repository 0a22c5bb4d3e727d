/*
 * Value holder for a list of view ids: equality, the hash and the State(viewIds=...) text all come
 * from that list, so two items with equal lists are equal. The list reference itself is kept, so
 * changing the list later changes the item's hash.
 */
package app.ui.animation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GraphicItem {
    public final List viewIds;

    public GraphicItem(List viewIds) {
        Intrinsics.checkNotNullParameter(viewIds, "viewIds");
        this.viewIds = viewIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GraphicItem)) {
            return false;
        }
        GraphicItem graphicItem = (GraphicItem) other;

        if (!Intrinsics.areEqual(this.viewIds, graphicItem.viewIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.viewIds.hashCode();
    }

    @Override
    public final String toString() {
        return "State(viewIds=" + this.viewIds + ")";
    }
}
