/*
 * Immutable record of an editing state that can be restored: the brush undo and redo stacks, the
 * file paths of the editing and mask bitmaps, and an optional crop rectangle. The undo and redo
 * click handler gets one from the view model's captureParams, pushes it onto the opposite history
 * stack, and passes a popped one back to the fragment to restore. Equality and hashing cover all
 * five fields.
 */
package app.removebg.editor;

import android.graphics.Rect;

import java.util.Stack;
import kotlin.jvm.internal.Intrinsics;

public final class EditorSnapshot {

    public final Stack undoBrushActionStack;

    public final Stack redoBrushActionStack;

    public final String editingBitmapPath;

    public final String maskBitmapPath;

    public final Rect cropRect;

    public EditorSnapshot(Stack undoBrushActionStack, Stack redoBrushActionStack, String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
        this.undoBrushActionStack = undoBrushActionStack;
        this.redoBrushActionStack = redoBrushActionStack;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.cropRect = cropRect;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorSnapshot)) {
            return false;
        }
        EditorSnapshot editorSnapshot = (EditorSnapshot) obj;
        // Each stack uses its own list equality, so two snapshots match only if their stacks hold
        // equal elements in the same order. cropRect may be null on either side.
        return Intrinsics.areEqual(this.undoBrushActionStack, editorSnapshot.undoBrushActionStack) && Intrinsics.areEqual(this.redoBrushActionStack, editorSnapshot.redoBrushActionStack) && Intrinsics.areEqual(this.editingBitmapPath, editorSnapshot.editingBitmapPath) && Intrinsics.areEqual(this.maskBitmapPath, editorSnapshot.maskBitmapPath) && Intrinsics.areEqual(this.cropRect, editorSnapshot.cropRect);
    }

    @Override
    public final int hashCode() {
        Rect rect = this.cropRect;
        // Only cropRect gets a null check here; both stacks must be non-null, or their hashCode
        // calls throw.
        return e8.s_2.d(this.maskBitmapPath, e8.s_2.d(this.editingBitmapPath, (this.redoBrushActionStack.hashCode() + (this.undoBrushActionStack.hashCode() * 31)) * 31, 31), 31) + (rect == null ? 0 : rect.hashCode());
    }

    @Override
    public final String toString() {
        return "Params(undoBrushActionStack=" + this.undoBrushActionStack + ", redoBrushActionStack=" + this.redoBrushActionStack + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", cropRect=" + this.cropRect + ")";
    }
}
