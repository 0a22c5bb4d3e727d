/*
 * Coroutine frame for ProfilePhotoViewModel.processImage. It holds the view model, plus slots for
 * a model and a bitmap kept across suspension. invokeSuspend records the resumed value and calls
 * processImage again with this frame.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfilePhotoContinuation
        extends ContinuationImpl {
    /**
     * Filled and read across a suspension. viewModel, by contrast, is fixed at construction.
     */
    public ProfilePhotoViewModel model;
    public Bitmap bitmap;
    public Object result;
    public int label;
    public final ProfilePhotoViewModel viewModel;

    public ProfilePhotoContinuation(
            ProfilePhotoViewModel viewModel,
            Continuation dVar
    ) {
        super(dVar);
        this.viewModel = viewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resuming. processImage is then re-entered with a null
        // argument and this frame.
        label |= Integer.MIN_VALUE;
        return ProfilePhotoViewModel.processImage(viewModel, null, this);
    }
}
