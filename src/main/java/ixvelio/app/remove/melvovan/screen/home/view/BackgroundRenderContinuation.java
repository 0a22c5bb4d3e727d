/*
 * Holds the suspended state of HomeCutoutRepository.renderBackground between its suspension
 * points. The fields keep a context, a template, width and height bounds, a background, a name and
 * a canvas. invokeSuspend stores the outcome and re-enters that method with this object.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;

import continuation.Continuation;
import coroutines.ContinuationImpl;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Template;

/**
 * The repository is fixed at creation, so every resumption goes back into the same instance.
 */
public final class BackgroundRenderContinuation extends ContinuationImpl {
    public final HomeCutoutRepository owner;

    public Context context;
    public Template template;
    public int maxWidth;
    public int maxHeight;
    public int label;
    public Background background;
    public String name;
    public Canvas canvas;
    public Object result;

    public BackgroundRenderContinuation(HomeCutoutRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumption of the suspended call
        this.label |= 0x80000000;
        // The three inputs are passed as null, and this object goes in the last slot so the call
        // can tell a resumption from a first call.
        return owner.renderBackground(null, null, null, this);
    }
}
