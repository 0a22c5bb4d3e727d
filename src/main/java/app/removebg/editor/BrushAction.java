/*
 * Immutable value for one brush stroke: the mode it was drawn in, its list of paths and the brush
 * size. Equality and hashing cover all three fields.
 */
package app.removebg.editor;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BrushAction {

    public final BrushMode brushMode;

    public final List paths;

    public final float brushSize;

    public BrushAction(BrushMode brushMode, ArrayList paths, float brushSize) {
        this.brushMode = brushMode;
        this.paths = paths;
        this.brushSize = brushSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushAction)) {
            return false;
        }
        BrushAction brushAction = (BrushAction) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with the Float.hashCode used below.
        return this.brushMode == brushAction.brushMode && Intrinsics.areEqual(this.paths, brushAction.paths) && Float.compare(this.brushSize, brushAction.brushSize) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes ((brushMode * 31) + paths) * 31 + brushSize. Neither brushMode nor paths is
        // null-checked, so a null in either throws here.
        return Float.hashCode(this.brushSize) + (this.paths.hashCode() + this.brushMode.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "BrushAction(brushMode=" + this.brushMode + ", paths=" + this.paths + ", brushSize=" + this.brushSize + ")";
    }
}
