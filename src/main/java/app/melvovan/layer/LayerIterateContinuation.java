/*
 * Holds the suspended state of LayerLayout.renderBackgroundLayers: bitmap, canvas, layer iterator,
 * label and last result. On resume it stores the result, sets the label's top bit and calls
 * renderBackgroundLayers again, passing null as the first argument.
 */
package app.melvovan.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout;

public final class LayerIterateContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public Canvas canvas;
    public Iterator iterator;
    public int label;
    public final LayerLayout this$0;
    public Object result;

    public LayerIterateContinuation(LayerLayout layerLayout, Continuation continuation) {
        super(continuation);
        this.this$0 = layerLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.renderBackgroundLayers(null, this);
    }
}
