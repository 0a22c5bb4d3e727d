/*
 * A one-shot layout listener that recomputes the brush layout of a RemoveBackgroundEditorView
 * after a layout pass. With index 0 it updates the layout and then unregisters from the editor's
 * brushView. With any other index it unregisters from the view that reported the change and then
 * updates.
 */
package app.removebg.brush;

import android.view.View;

import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final RemoveBackgroundEditorView editorView;
    // Selects which view this listener was registered on
    public final int index;

    public LayoutChangeListener(RemoveBackgroundEditorView removeBackgroundEditorView, int index) {
        this.index = index;
        this.editorView = removeBackgroundEditorView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int variant = this.index;
        RemoveBackgroundEditorView removeBackgroundEditorView = this.editorView;
        switch (variant) {
            case 0:
                RemoveBackgroundEditorView.updateBrushLayout(removeBackgroundEditorView);
                ((BrushImageView) removeBackgroundEditorView.binding.brushView).removeOnLayoutChangeListener(this);
                break;
            default:
                // Unregistering first means a layout pass started by updateBrushLayout does not
                // call this listener again.
                view.removeOnLayoutChangeListener(this);
                RemoveBackgroundEditorView.updateBrushLayout(removeBackgroundEditorView);
                break;
        }
    }
}
