/*
 * Coroutine body that renders one UiState on the result fragment. create stores the emitted state
 * in value on a fresh instance, and invokeSuspend copies the before and after images into their
 * ImageViews when present. When showSavedMessage is set it shows the saved-image dialog, then
 * writes a copy with the flag false back to the view model state so later emissions do not show
 * the dialog again.
 */
package app.belrotro;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import anime.editor.LoadingDialogFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VelvaVelResultUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final VelvaVelResultFragment fragment;

    public VelvaVelResultUiUpdater(VelvaVelResultFragment velvaVelResultFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = velvaVelResultFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VelvaVelResultUiUpdater uiUpdater = new VelvaVelResultUiUpdater(this.fragment, continuation);
        // The state arrives as create's first argument; each emission gets its own instance
        // holding it.
        uiUpdater.value = obj;
        return uiUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VelvaVelResultUiUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiState state = (UiState) this.value;
        VelvaVelResultFragment fragment = this.fragment;
        Bitmap bitmap = state.beforeImage;
        // A null image leaves the ImageView showing whatever it already had.
        if (bitmap != null) {
            ((ImageView) fragment.getBinding().beforeImageView).setImageBitmap(bitmap);
        }
        Bitmap bitmap2 = state.afterImage;
        if (bitmap2 != null) {
            ((ImageView) fragment.getBinding().afterImageView).setImageBitmap(bitmap2);
        }
        if (state.showSavedMessage) {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            String string = fragment.getString(R.string.popup_saved_image_title);
            LoadingDialogFragment.showDialog(fragmentManager, string);
            // Clears the saved flag once the popup is shown, keeping both images.
            MutableStateFlow mutableStateFlow = fragment.getResultViewModel().state;
            Object current;
            do {
                current = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(current, UiState.copy$default((UiState) current, null, null, false, 3)));
        }
        return Unit.INSTANCE;
    }
}
