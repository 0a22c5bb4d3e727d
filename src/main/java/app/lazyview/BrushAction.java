/*
 * Value record for one brush stroke: its mode, the shapes drawn, the brush size, the Path and the
 * touch points. All fields are final. copy builds a new action and uses a bitmask to choose which
 * fields come from the source action. equals, hashCode and toString each cover all five fields.
 */
package app.lazyview;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;



public final class BrushAction {
    public final BrushMode brushType;
    public final List<BrushShape> brushShapes;
    public final float brushSize;
    public final Path path;
    public final List<PointF> pathPoints;

    /**
     * brushShapes is not null-checked here. Callers must still pass a non-null list, because
     * hashCode dereferences it and copy checks it.
     */
    public BrushAction(BrushMode brushMode, List list, float f, Path path, List list2) {
        Intrinsics.checkNotNullParameter(brushMode, "brushType");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(list2, "pathPoints");
        this.brushType = brushMode;
        this.brushShapes = list;
        this.brushSize = f;
        this.path = path;
        this.pathPoints = list2;
    }

    /**
     * Each set bit keeps a field from brushAction, and each clear bit takes the argument instead.
     * The bits are 1 for brushType, 2 for shapes, 4 for size, 8 for path and 16 for points. For
     * example, i = 29 leaves only bit 2 clear, so it keeps every field except brushShapes, which
     * comes from arrayList. brushType has no argument of its own, so bit 1 must be set or the null
     * check below throws.
     */
    public static BrushAction copy(BrushAction brushAction, ArrayList arrayList, float f, Path path, ArrayList arrayList2, int i) {
        BrushMode brushMode;
        if ((i & 1) != 0) {
            brushMode = brushAction.brushType;
        } else {
            brushMode = null;
        }
        List list = arrayList;
        if ((i & 2) != 0) {
            list = brushAction.brushShapes;
        }
        if ((i & 4) != 0) {
            f = brushAction.brushSize;
        }
        if ((i & 8) != 0) {
            path = brushAction.path;
        }
        List list2 = arrayList2;
        if ((i & 16) != 0) {
            list2 = brushAction.pathPoints;
        }
        Intrinsics.checkNotNullParameter(brushMode, "brushType");
        Intrinsics.checkNotNullParameter(list, "brushShapes");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(list2, "pathPoints");
        return new BrushAction(brushMode, list, f, path, list2);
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
        if (this.brushType != brushAction.brushType) {
            return false;
        }
        // brushSize is compared with Float.compare, so two NaN sizes count as equal and 0.0f
        // differs from -0.0f.
        return Intrinsics.areEqual(this.brushShapes, brushAction.brushShapes) && Float.compare(this.brushSize, brushAction.brushSize) == 0 && Intrinsics.areEqual(this.path, brushAction.path) && Intrinsics.areEqual(this.pathPoints, brushAction.pathPoints);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.brushType.hashCode();
        return this.pathPoints.hashCode() + ((this.path.hashCode() + q4.c_2.e(this.brushSize, (hashCode * 31 + this.brushShapes.hashCode()) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BrushAction(brushType=" + this.brushType + ", brushShapes=" + this.brushShapes + ", brushSize=" + this.brushSize + ", path=" + this.path + ", pathPoints=" + this.pathPoints + ")";
    }
}
