/*
 * Holds a LayerLockBinding for a RecyclerView row and gives its root, cast to FrameLayout, to the
 * base ViewHolder as the item view.
 */
package app.premium;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LayerLockBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public final LayerLockBinding binding;

    public BannerViewHolder(LayerLockBinding layerLockBinding) {
        super(layoutOf(layerLockBinding));
        this.binding = layerLockBinding;
    }

    /**
     * Both branches return the same cast root, so every binding type yields its root as the item
     * view; a root that is not a FrameLayout throws ClassCastException.
     */
    private static FrameLayout layoutOf(LayerLockBinding layerLockBinding) {
        switch (layerLockBinding.type) {
            case 2:
                return (FrameLayout) layerLockBinding.root;
            default:
                return (FrameLayout) layerLockBinding.root;
        }
    }
}
