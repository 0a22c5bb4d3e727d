/*
 * Holds the edit-background fragment together with the layer view whose transforms it listens to.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import transform.TransformListener;

/**
 * Implements TransformListener with no overrides here, so it uses only the interface's own
 * behavior.
 */
public final class LayerTransformListener implements TransformListener {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView layerView;

    public LayerTransformListener(EditBackgroundFragment fragment, SnapLayerImageView snapLayerImageView) {
        this.fragment = fragment;
        this.layerView = snapLayerImageView;
    }
}
