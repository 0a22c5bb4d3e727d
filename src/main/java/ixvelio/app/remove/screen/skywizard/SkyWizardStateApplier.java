/*
 * Applies each SkyWizardUiModel to the sky editor's views. invokeSuspend runs once per state and
 * never suspends. In order, it sets the edit and mask bitmaps, starts or clears the Coil load of
 * the selected sky, and rebuilds the background tabs and list. It then syncs both alpha sliders
 * and labels, sets the save button, shows or dismisses the loading dialog, handles the saved-image
 * popup and its counters, calls refreshUi, and finally toggles the retry button and blocking view.
 * Every binding read throws if the activity's binding is not yet set, so this must only run after
 * the binding exists.
 */
package ixvelio.app.remove.screen.skywizard;

import coil.Coil;
import coil.request.Disposable;
import coil.request.ImageRequest;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import appcontext.AppContextHolder;

import app.lanrevan.BaseToolActivity;

import app.binding.EditorBinding;

import app.lazyview.RemoveBgButtonState;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import app.util.IxveLioUtils;

import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.screen.removebg.editbackground.PhotoGroup;


import app.uistate.ProgressLoadingState;

public final class SkyWizardStateApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state handed to create; invokeSuspend reads it as a SkyWizardUiModel.
     */
    public Object state;

    public final SkyWizardActivity activity;

    public SkyWizardStateApplier(SkyWizardActivity skyWizardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SkyWizardStateApplier skyWizardStateApplier = new SkyWizardStateApplier(this.activity, continuation);
        skyWizardStateApplier.state = obj;
        return skyWizardStateApplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is created for every state and run synchronously, so nothing carries
        // from one emission to the next except what the views and the editor view hold.
        SkyWizardStateApplier create = (SkyWizardStateApplier) create((SkyWizardUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SkyWizardUiModel state = (SkyWizardUiModel) this.state;
        SkyWizardActivity activity = this.activity;
        activity.getClass();
        Bitmap initialImage = state.editBitmap;
        // A null bitmap leaves the editor's previous image in place rather than clearing it.
        if (initialImage != null) {
            EditorBinding editorBinding = activity.binding;
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SkyWizardEditorView overlayImage = (SkyWizardEditorView) editorBinding.overlayImage;
            overlayImage.setInitialImageBitmap(initialImage);
        }
        // The same holds for the mask: only a non-null mask is pushed.
        Bitmap maskBitmap = state.maskBitmap;
        if (maskBitmap != null) {
            EditorBinding editorBinding2 = activity.binding;
            if (editorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SkyWizardEditorView overlayImage2 = (SkyWizardEditorView) editorBinding2.overlayImage;
            overlayImage2.setMaskBitmap(maskBitmap);
        }
        EditorBinding editorBinding3 = activity.binding;
        if (editorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final SkyWizardEditorView skyWizardEditorView = (SkyWizardEditorView) editorBinding3.overlayImage;
        // The image callback below receives code 2 as its loading callback and code 1 as its
        // success callback.
        SkyWizardActivityLambda skyWizardActivityLambda = new SkyWizardActivityLambda(activity, 1);
        SkyWizardActivityLambda skyWizardActivityLambda2 = new SkyWizardActivityLambda(activity, 2);
        skyWizardEditorView.getClass();
        String selectedItemId = state.selectedItemId;
        // With no selection, any request still in flight is disposed, the loaded id is forgotten
        // and the sky view is emptied.
        if (selectedItemId == null || selectedItemId.length() == 0) {
            Disposable pendingDisposable = skyWizardEditorView.skyDisposable;
            if (pendingDisposable != null) {
                pendingDisposable.dispose();
            }
            skyWizardEditorView.skyDisposable = null;
            skyWizardEditorView.loadedSkyId = null;
            ((SkyWizardImageView) skyWizardEditorView.binding.ivSky).setImageDrawable(null);
        } else if (!Intrinsics.areEqual(skyWizardEditorView.loadedSkyId, selectedItemId)) {
            // Reached only when the id differs from the one last requested, so a later emission
            // with the same id starts no new request.
            Context context = skyWizardEditorView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            // The selected item id itself is the request data, which Coil resolves as a string
            // source.
            imageRequestBuilder.data(selectedItemId);
            // A zero-length crossfade shows the result without a fade.
            imageRequestBuilder.crossfade(0);
            // The loaded sky is read as a BitmapDrawable (its average colour).
            imageRequestBuilder.allowHardware(false);
            imageRequestBuilder.target(new SkyWizardImageCallback(skyWizardEditorView, skyWizardActivityLambda2, skyWizardActivityLambda));
            ImageRequest imageRequest = imageRequestBuilder.build();
            Disposable disposable = skyWizardEditorView.skyDisposable;
            // The previous request is disposed before the new one is enqueued, so an earlier,
            // slower load does not land after a newer selection.
            if (disposable != null) {
                disposable.dispose();
            }
            Context context2 = skyWizardEditorView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            skyWizardEditorView.skyDisposable = Coil.imageLoader(context2).enqueue(imageRequest);
            // The id is recorded when the request is queued, not when it succeeds, so the same id
            // starts nothing new, whether the load is still running or has failed.
            skyWizardEditorView.loadedSkyId = selectedItemId;
        }
        float f = state.skyAlpha;
        final List<PhotoGroup> backgrounds = state.backgrounds;
        // While backgrounds is null the whole block is skipped, including the sky alpha below; an
        // empty list skips the tabs but still applies the alpha.
        if (backgrounds != null) {
            if (!backgrounds.isEmpty()) {
                EditorBinding editorBinding4 = activity.binding;
                if (editorBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Tabs are rebuilt only when there are fewer tabs than groups. 0 tabs and 4 groups
                // triggers a rebuild, while 4 tabs and 4 groups, or 5 tabs and 4 groups, keeps the
                // existing tabs.
                if (((TabLayout) editorBinding4.controlRowThree).getTabCount() < backgrounds.size()) {
                    EditorBinding editorBinding5 = activity.binding;
                    if (editorBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TabLayout) editorBinding5.controlRowThree).removeAllTabs();
                    EditorBinding editorBinding6 = activity.binding;
                    if (editorBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TabLayout) editorBinding6.controlRowThree).clearOnTabSelectedListeners();
                    // Old listeners are cleared before the loop and one new SkyWizardTabListener
                    // is added after it, so the tabs are created with no listener attached and
                    // only one listener remains.
                    Iterator<PhotoGroup> it2 = backgrounds.iterator();
                    while (it2.hasNext()) {
                        EditorBinding editorBinding7 = activity.binding;
                        if (editorBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TabLayout.Tab tabJ = ((TabLayout) editorBinding7.controlRowThree).newTab();
                        tabJ.setText(it2.next().name);
                        EditorBinding editorBinding8 = activity.binding;
                        if (editorBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TabLayout) editorBinding8.controlRowThree).addTab(tabJ);
                    }
                    EditorBinding editorBinding9 = activity.binding;
                    if (editorBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TabLayout) editorBinding9.controlRowThree).addOnTabSelectedListener(new SkyWizardTabListener(activity));
                }
                EditorBinding editorBinding10 = activity.binding;
                if (editorBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int selectedTabPosition = ((TabLayout) editorBinding10.controlRowThree).getSelectedTabPosition();
                final int i2 = state.selectedTabIndex;
                // A tab is selected only on a mismatch, so the current tab isn't re-selected.
                // getTabAt returns null for an index outside the tabs, and then nothing is
                // selected.
                if (selectedTabPosition != i2) {
                    EditorBinding editorBinding11 = activity.binding;
                    if (editorBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout.Tab tabI = ((TabLayout) editorBinding11.controlRowThree).getTabAt(i2);
                    if (tabI != null) {
                        tabI.select();
                    }
                }
                // selectedTabIndex must be a valid index into backgrounds, because get throws
                // otherwise. The chosen group's items and the selected id are then handed to the
                // controller.
                List list = backgrounds.get(i2).backgrounds;
                SkyBackgroundSelectionController skyBackgroundSelectionController = activity.backgroundSelectionController;
                skyBackgroundSelectionController.setBackgrounds(list);
                skyBackgroundSelectionController.setSelectedItemId(selectedItemId);
            }
            // Sky alpha is kept on a 0–100 scale in the state and converted to view alpha here: 75
            // becomes 0.75.
            EditorBinding editorBinding12 = activity.binding;
            if (editorBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((SkyWizardImageView) ((SkyWizardEditorView) editorBinding12.overlayImage).binding.ivSky).setAlpha(f / 100.0f);
        }
        EditorBinding editorBinding13 = activity.binding;
        if (editorBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SkyWizardFilterAverageColorImageView ivSkyFilter = (SkyWizardFilterAverageColorImageView) ((SkyWizardEditorView) editorBinding13.overlayImage).binding.ivSkyFilter;
        float f2 = state.averageColorAlpha;
        // The filter view takes the average colour and its alpha scaled the same way, so 40 gives
        // 0.4, and it is invalidated so it redraws with them.
        ivSkyFilter.averageColor = state.averageColor;
        ivSkyFilter.colorAlpha = f2 / 100.0f;
        ivSkyFilter.invalidate();
        // Setting these sliders can fire their change listeners. A value equal to the field a
        // SkyWizardSliderListener writes leaves the state unchanged.
        EditorBinding editorBinding14 = activity.binding;
        if (editorBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Slider) editorBinding14.controlRowTwo).setValue(f);
        EditorBinding editorBinding15 = activity.binding;
        if (editorBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Labels show the value truncated to an int, so 42.9 reads as "42".
        editorBinding15.labelThree.setText(String.valueOf((int) f));
        EditorBinding editorBinding16 = activity.binding;
        if (editorBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Slider) editorBinding16.controlRowOne).setValue(f2);
        EditorBinding editorBinding17 = activity.binding;
        if (editorBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editorBinding17.labelTwo.setText(String.valueOf((int) f2));
        // A sky counts as selected only for a non-null, non-empty id, the same test that gates the
        // image load above.
        boolean z = !(selectedItemId == null || selectedItemId.length() == 0);
        EditorBinding editorBinding18 = activity.binding;
        if (editorBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        editorBinding18.primaryImage.setEnabled(z);
        // The limit check takes priority: a reached limit shows LIMIT even when a sky is selected.
        // Otherwise the button is enabled only when a sky is selected.
        RemoveBgButtonState removeBgButtonState = activity.getToolViewModel().isLimitReached("sky_wizard") ? RemoveBgButtonState.LIMIT : z ? RemoveBgButtonState.ENABLE : RemoveBgButtonState.DISABLE;
        EditorBinding editorBinding19 = activity.binding;
        if (editorBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SaveButton) editorBinding19.badgeImage).setState(removeBgButtonState);
        EditorBinding editorBinding20 = activity.binding;
        if (editorBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SaveButton) editorBinding20.badgeImage).setCounter(state.availableSaveCount);
        Unit unit = Unit.INSTANCE;
        // A non-null progressLoading marks loading and sets unit2. When it is null, the dialog is
        // dismissed instead, on every emission without progress.
        ProgressLoadingState progressLoadingState = state.progressLoading;
        Unit unit2 = null;
        if (progressLoadingState != null) {
            int iIntValue = progressLoadingState.messageRes;
            // A message resource of 0 counts as no message, and the dialog is then shown with an
            // empty string.
            Integer num2 = iIntValue != 0 ? Integer.valueOf(iIntValue) : null;
            String string = num2 != null ? activity.getString(num2.intValue()) : null;
            Fragment fragment = activity.currentFragment;
            // The current fragment's isAdded result, or null when there is no fragment, goes
            // through b_2.e0. The loading dialog is requested only when that call returns false.
            if (!com.android.billingclient.api.b_2.e0(fragment != null ? Boolean.valueOf(fragment.isAdded()) : null)) {
                activity.showLoadingIfStarted(string == null ? "" : string);
            }
            unit2 = unit;
        }
        if (unit2 == null) {
            activity.dismissLoadingDialog();
        }
        // First the popup is shown, then the state is rewritten through the retry loop below. Then
        // the sky-wizard saved count in preferences goes up by one. The overall saved count also
        // goes up, unless b_2.e0 returns true for skipSaveCounter.
        if (state.shouldShowSaveImagePopup) {
            BaseToolActivity.showSavedImageDialogDefaults(activity, state.saveImageResult, null, null, null, null, 62);
            MutableStateFlow mutableStateFlow = activity.getToolViewModel().uiState;
            Object value3;
            do {
                value3 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value3, SkyWizardUiModel.copy$default((SkyWizardUiModel) value3, null, null, null, 0, null, 0.0f, 0.0f, null, null, null, false, false, null, 7167)));
            // The stored count is read, incremented and written back, so a stored 3 becomes 4.
            int iD = IxveLioUtils.getIntPref(AppContextHolder.getApp(), "SAVED_SKY_WIZARD_IMAGE_COUNT") + 1;
            IxveLioUtils.putIntPref(AppContextHolder.getApp(), iD, "SAVED_SKY_WIZARD_IMAGE_COUNT");
            if (!com.android.billingclient.api.b_2.e0(activity.skipSaveCounter)) {
                IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1);
            }
        }
        activity.refreshUi();
        // Uses the same progressLoading as above, so the blocking view follows the loading state.
        boolean showLoading = progressLoadingState != null;
        EditorBinding editorBinding21 = activity.binding;
        if (editorBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View btnRetry = editorBinding21.labelOne;
        Intrinsics.checkNotNullExpressionValue(btnRetry, "btnRetry");
        boolean z2 = state.hasError;
        // 0 and 8 are View.VISIBLE and View.GONE, so the retry button shows only on error.
        btnRetry.setVisibility(z2 ? 0 : 8);
        EditorBinding editorBinding22 = activity.binding;
        if (editorBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View blockView = editorBinding22.separatorView;
        Intrinsics.checkNotNullExpressionValue(blockView, "blockView");
        // The blocking view is shown while loading or after an error, and hidden otherwise.
        blockView.setVisibility((showLoading || z2) ? 0 : 8);
        return unit;
    }
}
