/*
 * Keeps one inflated row's binding together with the adapter that created it, so binding and click
 * handling can reach the adapter's items and caches.
 */
package ui.detectedobjects;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.remove.databinding.DetectedObjectItemBinding;

public final class DetectedObjectViewHolder extends RecyclerView.ViewHolder {
    public final DetectObjectAdapter adapter;
    public final DetectedObjectItemBinding binding;

    public DetectedObjectViewHolder(DetectObjectAdapter detectObjectAdapter, DetectedObjectItemBinding editorControlPanelBinding) {
        // The binding's root LinearLayout becomes the holder's itemView.
        super((LinearLayout) editorControlPanelBinding.root);
        this.adapter = detectObjectAdapter;
        this.binding = editorControlPanelBinding;
    }
}
