/*
 * Carries the suspended state of HomeCutoutRepository.drawConcept between suspension points. The
 * fields hold a concept, a context, width and height limits, layer transform info, a URI and a
 * canvas. invokeSuspend records the outcome and calls back into drawConcept.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;

import continuation.Continuation;
import coroutines.ContinuationImpl;
import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo;

public final class ConceptUriContinuation extends ContinuationImpl {
    public final HomeCutoutRepository owner;
    public Concept concept;
    public Context context;
    public int maxWidth;
    public int maxHeight;
    public int label;
    public LayerTransformInfo transformInfo;
    public Uri uri;
    public Canvas canvas;
    public Object result;

    public ConceptUriContinuation(HomeCutoutRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outcome is stored before the label is flagged, so it is in place when drawConcept
        // resumes.
        this.result = result;
        // sign bit marks a resumption of the suspended call
        this.label |= 0x80000000;
        // All four inputs are null, and only this object carries the state back in.
        return owner.drawConcept(null, null, null, null, this);
    }
}
