/*
 * Coroutine body that, given a scope, starts a collector of one album's images for the image
 * picker screen and returns without waiting for it. create copies the activity and album into a
 * new instance and stores the scope. invoke runs the body once and returns Unit.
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

public final class ImageLoadCoroutine extends SuspendLambda implements BiCallback {
    /**
     * The CoroutineScope passed to create; the collector is launched inside it.
     */
    public Object scope;
    public final ImagePickerActivity activity;
    /**
     * The album whose images the collector loads. It is fixed when the instance is built and
     * copied into each instance that create makes.
     */
    public final Album album;

    public ImageLoadCoroutine(ImagePickerActivity imagePickerActivity, Album album2, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
        this.album = album2;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        ImageLoadCoroutine ImageLoadCoroutine = new ImageLoadCoroutine(this.activity, this.album, continuation);
        ImageLoadCoroutine.scope = obj;
        return ImageLoadCoroutine;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is a non-null value that is not
        // a CoroutineScope.
        ImageLoadCoroutine ImageLoadCoroutine = (ImageLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ImageLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ImagePickerActivity imagePickerActivity = this.activity;
        // The collector is a child of the job that AlbumSelectionCoroutine keeps in dialogHelper,
        // so cancelling that job before a new album stops it too.
        BuildersKt.launch(coroutineScope, null, 0, new AlbumFlowCollector(imagePickerActivity, this.album, null), 3);
        return Unit.INSTANCE;
    }
}
