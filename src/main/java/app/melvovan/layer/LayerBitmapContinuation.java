package app.melvovan.layer;

import android.graphics.Bitmap;

import lambdas.SuspendFrame;

import resume.Resumable;

import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

/**
 * Keeps the state of renderLayerById across a suspension; resuming stores the result and calls it
 * again with this frame.
 */
public final class LayerBitmapContinuation extends SuspendFrame {
    public Bitmap bitmap;
    public int label;
    public final LayerLayout this$0;
    public Object result;

    public LayerBitmapContinuation(LayerLayout layerLayout, Resumable continuation) {
        super(continuation);
        this.this$0 = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renderLayerById(0, null, this);
    }
}
