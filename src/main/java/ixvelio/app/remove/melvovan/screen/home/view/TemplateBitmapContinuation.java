/*
 * Carries the suspended state of HomeCutoutRepository.createTemplateBitmap between suspension
 * points. The fields keep a context, a template, a bitmap, a canvas and an iterator whose position
 * survives each suspension. invokeSuspend records the outcome and re-enters the method.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Iterator;

import continuation.Continuation;
import coroutines.ContinuationImpl;
import ixvelio.app.remove.melvovan.data.template.Template;

public final class TemplateBitmapContinuation extends ContinuationImpl {
    public final HomeCutoutRepository owner;
    public Context context;
    public Template template;
    public int label;
    public Bitmap bitmap;
    public Canvas canvas;
    /**
     * Keeping the iterator here lets the resumed call continue from the same element instead of
     * starting over.
     */
    public Iterator iterator;
    public Object result;

    public TemplateBitmapContinuation(HomeCutoutRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumption of the suspended call
        this.label |= 0x80000000;
        // Passes null inputs and 0 for the int argument, because the state travels in this object.
        return owner.createTemplateBitmap(null, null, 0, this);
    }
}
