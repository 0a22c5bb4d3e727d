/*
 * Holds the suspended state of LayerLayout.renderLayerById: a saved bitmap, the state label and
 * the last resume result. On resume it stores the result, sets the label's top bit and calls
 * renderLayerById again with itself.
 */
package app.melvovan.layer;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

public final class LayerBitmapContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public int label;
    public final LayerLayout this$0;
    public Object result;

    public LayerBitmapContinuation(LayerLayout layerLayout, Continuation continuation) {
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
