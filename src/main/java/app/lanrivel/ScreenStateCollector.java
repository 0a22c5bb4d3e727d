/*
 * Receives values from flows and applies each to the remove-object screen, with kind, fixed at
 * construction, deciding how emit reads its value. Kind 0 treats the value as a ScreenState: it
 * logs the state, runs that state's screen action (dialogs, counters, drawing-view history,
 * loading messages) and then resets the view model's events flow to Idle. Kind 1 treats it as a
 * Bitmap for the pad view. Any other kind treats it as a Set of Integer mask ids and makes the
 * drawing view and the object list agree on which ids are removed. Every branch returns Unit
 * without suspending.
 */
package app.lanrivel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import adapter.DetectObjectAdapter;
import appcontext.AppContextHolder;
import app.binding.AnimeEffectBinding;
import app.binding.RemoveObjectBinding;
import app.binding.VideoThumbnailBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import app.lanrevan.BaseToolActivity;
import screenstate.ScreenState;
import app.util.IxveLioUtils;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class ScreenStateCollector implements FlowCollector {
    /**
     * Only 0 and 1 are matched by name. Every other value, including negatives, takes the ids
     * branch.
     */
    public final int kind;
    public final RemoveObjectActivity activity;

    public ScreenStateCollector(RemoveObjectActivity removeObjectActivity, int kind) {
        this.kind = kind;
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        RemoveObjectActivity removeObjectActivity = this.activity;
        switch (currentKind) {
            case 0:
                ScreenState removeObjectState = (ScreenState) obj;
                int marker = RemoveObjectActivity.CLASS_MARKER;
                removeObjectActivity.getClass();
                String logTag = removeObjectActivity.tag;
                // The tag and the message are checked for null before logging, so a null tag on
                // the activity throws here before any state is handled.
                Intrinsics.checkNotNullParameter(logTag, "tag");
                String msg = "handleScreenState " + removeObjectState;
                Intrinsics.checkNotNullParameter(msg, "message");
                ht.a_2 logHelper = ht.c_2.a;
                logHelper.i(logTag);
                logHelper.a(msg);
                // Singleton states are matched by equality with their INSTANCE. Loading is the
                // only state matched by type, because it carries show and messageResIds.
                boolean isEmpty = Intrinsics.areEqual(removeObjectState, screenstate.DetectEmpty.INSTANCE);
                screenstate.Idle idle = screenstate.Idle.INSTANCE;
                // An empty detection marks the current auto AI tab empty and hides its loading
                // indicator, without calling refreshUi.
                if (isEmpty) {
                    removeObjectActivity.dismissAllDialogs();
                    RemoveObjectBinding emptyBinding = removeObjectActivity.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    emptyBinding.autoAiToolView.setCurrentTabEmpty(true);
                    RemoveObjectBinding emptyBinding2 = removeObjectActivity.binding;
                    if (emptyBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    emptyBinding2.autoAiToolView.setLoadingVisibility(false);
                } else if (Intrinsics.areEqual(removeObjectState, screenstate.DetectSuccess.INSTANCE)) {
                    removeObjectActivity.dismissAllDialogs();
                    removeObjectActivity.refreshUi();
                    RemoveObjectBinding removeObjectBinding = removeObjectActivity.binding;
                    if (removeObjectBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    removeObjectBinding.autoAiToolView.setCurrentTabEmpty(false);
                    RemoveObjectBinding removeObjectBinding2 = removeObjectActivity.binding;
                    if (removeObjectBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    removeObjectBinding2.autoAiToolView.setLoadingVisibility(false);
                } else if (Intrinsics.areEqual(removeObjectState, screenstate.ObjectRemoved.INSTANCE) || Intrinsics.areEqual(removeObjectState, screenstate.Undone.INSTANCE) || Intrinsics.areEqual(removeObjectState, screenstate.Redone.INSTANCE)) {
                    removeObjectActivity.dismissAllDialogs();
                    removeObjectActivity.refreshUi();
                } else if (Intrinsics.areEqual(removeObjectState, screenstate.Reset.INSTANCE)) {
                    removeObjectActivity.dismissAllDialogs();
                    RemoveObjectBinding removeObjectBinding3 = removeObjectActivity.binding;
                    if (removeObjectBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    VideoThumbnailBinding videoThumbnailBinding = removeObjectBinding3.padView.binding;
                    if (videoThumbnailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The pad view's own binding must also be assigned. Its contentView is cast to
                    // SnapDrawingView, so any other view type there throws ClassCastException.
                    SnapDrawingView snapDrawingView = (SnapDrawingView) videoThumbnailBinding.contentView;
                    snapDrawingView.undoStack.clear();
                    snapDrawingView.redoStack.clear();
                    snapDrawingView.invalidate();
                    removeObjectActivity.refreshUi();
                    RemoveObjectBinding removeObjectBinding4 = removeObjectActivity.binding;
                    if (removeObjectBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    VideoThumbnailBinding videoThumbnailBinding2 = removeObjectBinding4.padView.binding;
                    if (videoThumbnailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView snapDrawingView2 = (SnapDrawingView) videoThumbnailBinding2.contentView;
                    snapDrawingView2.maskSelectedIds.clear();
                    snapDrawingView2.maskBitmap = null;
                    snapDrawingView2.createMaskBitmap();
                    snapDrawingView2.invalidate();
                } else if (Intrinsics.areEqual(removeObjectState, screenstate.Cleared.INSTANCE)) {
                    removeObjectActivity.dismissAllDialogs();
                    RemoveObjectBinding removeObjectBinding5 = removeObjectActivity.binding;
                    if (removeObjectBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    VideoThumbnailBinding videoThumbnailBinding3 = removeObjectBinding5.padView.binding;
                    if (videoThumbnailBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SnapDrawingView snapDrawingView3 = (SnapDrawingView) videoThumbnailBinding3.contentView;
                    snapDrawingView3.undoStack.clear();
                    snapDrawingView3.redoStack.clear();
                    snapDrawingView3.invalidate();
                    RemoveObjectBinding removeObjectBinding6 = removeObjectActivity.binding;
                    if (removeObjectBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AnimeEffectBinding animeEffectBinding = removeObjectBinding6.bottomPanel.toolButtons;
                    if (!((ImageView) animeEffectBinding.titleTwo).isSelected()) {
                        ((ImageView) animeEffectBinding.titleTwo).performClick();
                    }
                    removeObjectActivity.refreshUi();
                    com.android.billingclient.api.b_2.f0(removeObjectActivity);
                } else if (Intrinsics.areEqual(removeObjectState, screenstate.Saved.INSTANCE)) {
                    // The saved image count rises only when alreadySaved is false, while
                    // SAVED_REMOVE_IMAGE_COUNT rises on every Saved state. For example, two Saved
                    // states with alreadySaved true leave the first count unchanged and add 2 to
                    // the second.
                    if (!removeObjectActivity.alreadySaved) {
                        IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1);
                    }
                    IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
                    int removeCount = IxveLioUtils.getIntPref(AppContextHolder.getContext(), "SAVED_REMOVE_IMAGE_COUNT") + 1;
                    IxveLioUtils.putIntPref(AppContextHolder.getContext(), removeCount, "SAVED_REMOVE_IMAGE_COUNT");
                    removeObjectActivity.dismissAllDialogs();
                    // The dialog gets the tool view model's saveResult and image id plus the
                    // session id. The remaining arguments are passed through as given.
                    BaseToolActivity.showSavedImageDialogDefaults(removeObjectActivity, removeObjectActivity.getToolViewModel().saveResult, removeObjectActivity.getSessionId(), removeObjectActivity.getToolViewModel().getImageId(), null, null, 56);
                } else if (Intrinsics.areEqual(removeObjectState, screenstate.ApiError.INSTANCE)) {
                    // ApiError passes POPUP_SOMEWTHING_WRONG_LAUNCH and a bundle holding the
                    // session id to zzy before showing the error dialog. Unlike NetworkError, it
                    // leaves the auto AI loading indicator as it is.
                    Bundle bundle = e8.s_2.f("session_id", removeObjectActivity.getSessionId());
                    ce.a_2.a().a.zzy("POPUP_SOMEWTHING_WRONG_LAUNCH", bundle);
                    removeObjectActivity.showApiErrorDialog();
                } else if (Intrinsics.areEqual(removeObjectState, screenstate.NetworkError.INSTANCE)) {
                    removeObjectActivity.showInternetErrorDialog();
                    RemoveObjectBinding removeObjectBinding7 = removeObjectActivity.binding;
                    if (removeObjectBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    removeObjectBinding7.autoAiToolView.setLoadingVisibility(false);
                } else if (removeObjectState instanceof screenstate.Loading) {
                    screenstate.Loading loading = (screenstate.Loading) removeObjectState;
                    if (loading.show) {
                        Iterable<Number> iterable = (Iterable) loading.messageResIds;
                        // collectionSizeOrDefault uses the collection's size, or 10 when the
                        // iterable is not a Collection, and that number only sets the list's
                        // starting capacity.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (Number number : iterable) {
                            String string = removeObjectActivity.getString(number.intValue());
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            arrayList.add(string);
                        }
                        // A compareTo result of zero or more admits STARTED and RESUMED. In
                        // CREATED or earlier the strings are built but no dialog is shown.
                        if (removeObjectActivity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                            removeObjectActivity.showLoadingWithTitles(arrayList);
                        }
                    } else {
                        removeObjectActivity.dismissLoadingDialog();
                    }
                } else {
                    // Idle and any state not listed above take no screen action, but still go
                    // through the reset below.
                    Intrinsics.areEqual(removeObjectState, idle);
                }
                // Reset the consumed state back to idle
                on.c2_2 screenStateFlow = removeObjectActivity.getToolViewModel().events;
                Object value;
                // The loop reads the current value, casts it to ScreenState and calls i with it
                // and Idle, repeating until i returns true. A value of another type in the flow
                // throws ClassCastException here.
                do {
                    value = screenStateFlow.getValue();
                    ScreenState removeObjectState2 = (ScreenState) value;
                } while (!screenStateFlow.i(value, idle));
                return unit;
            case 1:
                // A null bitmap leaves the pad view's current image in place.
                Bitmap it = (Bitmap) obj;
                if (it != null) {
                    RemoveObjectBinding removeObjectBinding8 = removeObjectActivity.binding;
                    if (removeObjectBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    removeObjectBinding8.padView.setImageBitmap(it);
                }
                return unit;
            default:
                // ids replaces the drawing view's hiddenMaskIds outright and clears its selection.
                // The same ids then become the adapter's removedIds, so the canvas and the list
                // mark the same objects.
                Set<Integer> ids = (Set) obj;
                RemoveObjectBinding removeObjectBinding9 = removeObjectActivity.binding;
                if (removeObjectBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                IxveLioPadView ixveLioPadView2 = removeObjectBinding9.padView;
                ixveLioPadView2.getClass();
                // A null ids set throws here, before either view has changed.
                Intrinsics.checkNotNullParameter(ids, "ids");
                VideoThumbnailBinding videoThumbnailBinding4 = ixveLioPadView2.binding;
                if (videoThumbnailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SnapDrawingView snapDrawingView4 = (SnapDrawingView) videoThumbnailBinding4.contentView;
                snapDrawingView4.getClass();
                Set set = snapDrawingView4.hiddenMaskIds;
                set.clear();
                set.addAll(ids);
                snapDrawingView4.maskSelectedIds.clear();
                snapDrawingView4.invalidate();
                RemoveObjectBinding removeObjectBinding10 = removeObjectActivity.binding;
                if (removeObjectBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AutoAiToolView autoAiToolView = removeObjectBinding10.autoAiToolView;
                autoAiToolView.getClass();
                DetectObjectAdapter detectObjectAdapter = autoAiToolView.adapter;
                detectObjectAdapter.getClass();
                Set set2 = detectObjectAdapter.removedIds;
                set2.clear();
                set2.addAll(ids);
                ArrayList arrayList2 = detectObjectAdapter.items;
                // Each item's removed flag is recomputed from removedIds using its required mask
                // id. For example, ids {3} marks only the items whose mask id is 3 and unmarks all
                // others.
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    DetectObjectModel detectObjectModel = (DetectObjectModel) it2.next();
                    detectObjectModel.setRemoved(detectObjectAdapter.removedIds.contains(detectObjectModel.getRequiredMaskId()));
                }
                // selectedIds is emptied before the second pass, so every item ends deselected.
                // notifyDataSetChanged then rebinds the whole list, and updateSelectAllButton runs
                // after the flags are final.
                detectObjectAdapter.selectedIds.clear();
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    DetectObjectModel detectObjectModel2 = (DetectObjectModel) it3.next();
                    detectObjectModel2.setSelected(detectObjectAdapter.selectedIds.contains(detectObjectModel2.getRequiredMaskId()));
                }
                detectObjectAdapter.notifyDataSetChanged();
                autoAiToolView.updateSelectAllButton();
                return unit;
        }
    }
}
