package ui.detectedobjects;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditorControlPanelBinding;

public final class DetectedObjectViewHolder extends RecyclerView.ViewHolder {
    public final DetectObjectAdapter adapter;
    public final EditorControlPanelBinding binding;

    /**
     * Keeps the adapter so binding can reach its shared mask cache; the binding root must be a
     * LinearLayout.
     */
    public DetectedObjectViewHolder(DetectObjectAdapter detectObjectAdapter, EditorControlPanelBinding editorControlPanelBinding) {
        super((LinearLayout) editorControlPanelBinding.root);
        this.adapter = detectObjectAdapter;
        this.binding = editorControlPanelBinding;
    }
}
