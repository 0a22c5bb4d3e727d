/*
 * Carries the suspended state of HomeCutoutRepository.drawShadowLayer between suspension points.
 * The fields keep a layer shadow, three parcelables and a canvas. invokeSuspend stores the outcome
 * and calls drawShadowLayer again with this object.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.graphics.Canvas;
import android.os.Parcelable;

import continuation.Continuation;
import coroutines.ContinuationImpl;
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow;

public final class ShadowLayerContinuation extends ContinuationImpl {
    public final HomeCutoutRepository owner;

    public LayerShadow layerShadow;
    public Parcelable parcelableA;
    public Parcelable parcelableB;
    public Parcelable parcelableC;
    public int label;
    public Canvas canvas;
    public Object result;

    public ShadowLayerContinuation(HomeCutoutRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outcome must be stored before re-entry, because the resumed call reads it from this
        // object.
        this.result = result;
        // sign bit marks a resumption of the suspended call
        this.label |= 0x80000000;
        // The four inputs are null; only the last argument carries state on resumption.
        return owner.drawShadowLayer(null, null, null, null, this);
    }
}
