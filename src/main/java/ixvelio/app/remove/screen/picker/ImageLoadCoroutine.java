package ixvelio.app.remove.screen.picker;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import eq.Album;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Starts collection of the given album's images within the given scope and stores its Job on the
 * activity.
 */
public final class ImageLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ImagePickerActivity activity;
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
        // The Job is kept in dialogHelper; AlbumSelectionCoroutine reads it before it launches a
        // new collector.
        imagePickerActivity.dialogHelper = BuildersKt.launch$default(coroutineScope, null, null, new AlbumFlowCollector(imagePickerActivity, this.album, null), 3, null);
        return Unit.INSTANCE;
    }
}
