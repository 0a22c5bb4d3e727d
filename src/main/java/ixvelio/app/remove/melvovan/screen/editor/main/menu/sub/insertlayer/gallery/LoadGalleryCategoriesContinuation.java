package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import album.Album;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Coroutine body that starts the album load in the fragment's scope and stores the resulting job
 * on the fragment.
 */
public final class LoadGalleryCategoriesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryFragment owner;
    public final Album flow;

    public Object scope;

    public LoadGalleryCategoriesContinuation(GalleryFragment galleryFragment, Album albumFlow, Continuation continuation) {
        super(2, continuation);
        this.owner = galleryFragment;
        this.flow = albumFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run uses a new copy holding the scope it was created with.
        LoadGalleryCategoriesContinuation copy = new LoadGalleryCategoriesContinuation(owner, flow, continuation);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadGalleryCategoriesContinuation continuation = (LoadGalleryCategoriesContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        CoroutineScope scope = (CoroutineScope) this.scope;
        GalleryFragment galleryFragment = this.owner;

        // The job is stored on the fragment so it can be managed later. This returns at once and
        // does not wait for the load to finish.
        galleryFragment.scope = BuildersKt.launch$default(scope, null, null, new AlbumLoadCoroutine(galleryFragment, flow, null), 3, null);
        return Unit.INSTANCE;
    }
}
