/*
 * Applies each new picker UI model to the picker screen. The album list goes to the album
 * controller, the selected album goes to the image controller, and the album's name becomes the
 * title. When an album is selected, it cancels the job held in the activity's dialogHelper field,
 * starts a PickerStartedCollector for that album, and keeps the new job there. Both controllers
 * must be assigned before the first model arrives; if either is missing, the call ends with an
 * uninitialized-property exception naming it.
 */
package ixvelio.app.remove.screen.picker;

import aa.ResultKt;
import e3.ViewBindings;
import ej.BuildersKt;
import eq.Album;
import app.binding.ActivityImagePickerBinding;
import hk.Intrinsics;
import hk.Unit;
import lk.Continuation;
import ln.Job;
import mk.CoroutineSingletons;
import nk.SuspendLambda;
import uk.BiCallback;

public final class AlbumSelectionCoroutine extends SuspendLambda implements BiCallback {
    /**
     * The ImagePickerUiModel given to create; invokeSuspend reads it once.
     */
    public Object uiModel;
    public final ImagePickerActivity activity;

    public AlbumSelectionCoroutine(ImagePickerActivity imagePickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        AlbumSelectionCoroutine AlbumSelectionCoroutine = new AlbumSelectionCoroutine(this.activity, continuation);
        AlbumSelectionCoroutine.uiModel = obj;
        return AlbumSelectionCoroutine;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance for each model, so models emitted in turn never share
        // state. The body does not suspend, so invokeSuspend runs to its end here and invoke
        // returns Unit.
        AlbumSelectionCoroutine AlbumSelectionCoroutine = (AlbumSelectionCoroutine) create((ImagePickerUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        AlbumSelectionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ImagePickerUiModel imageList = (ImagePickerUiModel) this.uiModel;
        AlbumPickerController albumPickerController = this.activity.albumPickerController;
        if (albumPickerController != null) {
            albumPickerController.setAlbums(imageList.allAlbums);
            ImagePickerController imagePickerController = this.activity.imagePickerController;
            if (imagePickerController != null) {
                imagePickerController.setAlbum(imageList.selectedAlbum);
                ActivityImagePickerBinding activityImagePickerBinding = this.activity.binding;
                Intrinsics.checkNotNull(activityImagePickerBinding);
                Album album = imageList.selectedAlbum;
                if (album != null) {
                    str = album.name;
                } else {
                    str = null;
                }
                // A null album or a null name both give an empty title, so the previous album's
                // name is never left showing.
                if (str == null) {
                    str = "";
                }
                activityImagePickerBinding.title.setText(str);
                // With no selected album, the job in dialogHelper is neither cancelled nor
                // replaced.
                if (imageList.selectedAlbum != null) {
                    Job job = this.activity.dialogHelper;
                    // Any existing job is cancelled so the previous album's collector stops
                    // before a new one starts.
                    if (job != null) {
                        Job job2 = this.activity.dialogHelper;
                        if (job2 != null) {
                            job2.cancel(null);
                        }
                    }
                    ImagePickerActivity activity = this.activity;
                    // The collector runs in the activity's lifecycle scope, so it ends when that
                    // scope is cancelled as well as when the next selection cancels it.
                    activity.dialogHelper = BuildersKt.launch(ViewBindings.getLifecycleScope(activity), null, 0, new PickerStartedCollector(activity, imageList.selectedAlbum, null), 3);
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("albumPickerController");
        throw null;
    }
}
