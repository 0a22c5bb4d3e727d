/*
 * Coroutine body for the simple image picker that, given a scope, starts a collector of one
 * album's images and returns without waiting for it. create makes a fresh instance holding the
 * same activity and album and stores the scope. invoke runs the body once and returns Unit.
 */
package ixvelio.app.remove.screen.picker;

import aa.ResultKt;
import ej.BuildersKt;
import eq.Album;
import hk.Unit;
import lk.Continuation;
import ln.CoroutineScope;
import mk.CoroutineSingletons;
import nk.SuspendLambda;
import uk.BiCallback;

public final class SimpleImageLoadCoroutine extends SuspendLambda implements BiCallback {
    /**
     * The CoroutineScope given to create; the collector is launched inside it.
     */
    public Object scope;
    public final SimpleImagePickerActivity activity;
    /**
     * The album to collect, fixed at construction and copied by create.
     */
    public final Album album;

    public SimpleImageLoadCoroutine(SimpleImagePickerActivity simpleImagePickerActivity, Album album2, Continuation continuation) {
        super(2, continuation);
        this.activity = simpleImagePickerActivity;
        this.album = album2;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        SimpleImageLoadCoroutine SimpleImageLoadCoroutine = new SimpleImageLoadCoroutine(this.activity, this.album, continuation);
        SimpleImageLoadCoroutine.scope = obj;
        return SimpleImageLoadCoroutine;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is a non-null value that is not
        // a CoroutineScope.
        SimpleImageLoadCoroutine SimpleImageLoadCoroutine = (SimpleImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        SimpleImageLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SimpleImagePickerActivity simpleImagePickerActivity = this.activity;
        // The collector is a child of the job that AlbumsLoadedContinuation keeps in
        // launcherHelper, so cancelling that job when switching albums stops it too.
        BuildersKt.launch(coroutineScope, null, 0, new SimpleImagePickerFlowCollectCoroutine(simpleImagePickerActivity, this.album, null), 3);
        return Unit.INSTANCE;
    }
}
