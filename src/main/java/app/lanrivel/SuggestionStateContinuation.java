/*
 * Applies one RemoveObjectUiModel to the remove-object screen. create stores the model in uiModel,
 * and invoke runs the body at once. The body loads detected objects and suggested ids into the pad
 * view and the auto AI list, then rewrites the view model's uiState with EmptyList in the copy.
 * After that it sets the tooltips, the wire and text masks, refreshes the UI, and sets the
 * velvaVel switch and info type from the model. The body never suspends and returns Unit.
 */
package app.lanrivel;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adapter.DetectObjectAdapter;
import app.binding.RemoveObjectBinding;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.lazyview.AutoAiTab;
import app.lazyview.LazyStubView;

import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class SuggestionStateContinuation extends SuspendLambda implements Function2 {
    public Object uiModel;
    public final RemoveObjectActivity activity;

    public SuggestionStateContinuation(RemoveObjectActivity removeObjectActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuggestionStateContinuation suggestionStateContinuation = new SuggestionStateContinuation(this.activity, continuation);
        suggestionStateContinuation.uiModel = obj;
        return suggestionStateContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to RemoveObjectUiModel, so any other type throws
        // ClassCastException before the body runs.
        SuggestionStateContinuation suggestionStateContinuation = (SuggestionStateContinuation) create((RemoveObjectUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suggestionStateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean tooltipVisible;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RemoveObjectUiModel removeObjectUiModel = (RemoveObjectUiModel) this.uiModel;
        List<DetectObjectModel> list = removeObjectUiModel.detectedObjects;
        RemoveObjectActivity removeObjectActivity = this.activity;
        // All list work, including the uiState rewrite, runs only when detectedObjects is
        // non-null. A null list still lets the tooltip, mask and velvaVel steps below run.
        if (list != null) {
            RemoveObjectBinding removeObjectBinding = removeObjectActivity.binding;
            if (removeObjectBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            IxveLioPadView ixveLioPadView = removeObjectBinding.padView;
            ixveLioPadView.setDetectedObjects(list);
            List<Integer> list2 = removeObjectUiModel.suggestedObjectIds;
            // The same suggestedObjectIds list goes to the pad view here and, through ik.s_2.l2,
            // to applySelection below.
            ixveLioPadView.showSuggestions(list2, true);
            RemoveObjectBinding removeObjectBinding2 = removeObjectActivity.binding;
            if (removeObjectBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AutoAiToolView autoAiToolView = removeObjectBinding2.autoAiToolView;
            autoAiToolView.getClass();
            // Both the tool view's objects and the adapter's items are replaced wholesale by list.
            // Each item's removed and selected flags are then recomputed from the adapter's
            // existing removedIds and selectedIds, so earlier removals and selections carry over
            // to the new items by mask id.
            ArrayList arrayList = autoAiToolView.objects;
            arrayList.clear();
            arrayList.addAll(list);
            DetectObjectAdapter detectObjectAdapter = autoAiToolView.adapter;
            detectObjectAdapter.getClass();
            ArrayList arrayList2 = detectObjectAdapter.items;
            arrayList2.clear();
            arrayList2.addAll(list);
            Iterator it = arrayList2.iterator();
            while (it.hasNext()) {
                DetectObjectModel detectObjectModel = (DetectObjectModel) it.next();
                detectObjectModel.setRemoved(detectObjectAdapter.removedIds.contains(detectObjectModel.getRequiredMaskId()));
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                DetectObjectModel detectObjectModel2 = (DetectObjectModel) it2.next();
                detectObjectModel2.setSelected(detectObjectAdapter.selectedIds.contains(detectObjectModel2.getRequiredMaskId()));
            }
            detectObjectAdapter.notifyDataSetChanged();
            autoAiToolView.updateSelectAllButton();
            // applySelection runs only after the adapter holds the new items and their flags.
            autoAiToolView.applySelection(ik.s_2.l2(list2), true);
            // Suggestions are consumed once applied
            on.c2_2 uiStateFlow = removeObjectActivity.getToolViewModel().uiState;
            // Each pass builds the copy from the value just read, so fields changed elsewhere in
            // between are kept. The loop ends only when i returns true.
            while (true) {
                Object value = uiStateFlow.getValue();
                if (uiStateFlow.i(value, RemoveObjectUiModel.copy$default((RemoveObjectUiModel) value, null, EmptyList.INSTANCE, false, false, null, null, false, false, false, false, 1021))) {
                    break;
                }
            }
        }
        // Tooltip visibility is computed only when the stub exists and its view has been created,
        // with VISIBLE equal to 0. Otherwise null is what reaches b_2.e0.
        LazyStubView lazyStubView = removeObjectActivity.suggestionTooltip;
        if (lazyStubView != null) {
            View view = lazyStubView.view;
            tooltipVisible = com.android.billingclient.api.b_2.e0(view != null ? Boolean.valueOf(view.getVisibility() == 0) : null);
        } else {
            tooltipVisible = null;
        }
        boolean isTooltipShown = com.android.billingclient.api.b_2.e0(tooltipVisible);
        boolean showSuggestion = removeObjectUiModel.shouldShowSuggestionMessage;
        // The suggestion-found event is sent only when the model asks for the message and the
        // tooltip was not already visible, so repeated models do not send it again while the
        // tooltip stays on screen.
        if (!isTooltipShown && showSuggestion) {
            String sessionId = removeObjectActivity.getSessionId();
            RemoveObjectBinding removeObjectBinding3 = removeObjectActivity.binding;
            if (removeObjectBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AutoAiTab currentTab = removeObjectBinding3.autoAiToolView.getCurrentTab();
            Intrinsics.checkNotNullParameter(currentTab, "tab");
            // The tab name follows the enum position: 0 gives Object, 1 gives Text, 2 gives Wire.
            // Any other position throws, so a new tab needs a case here.
            int ordinal = currentTab.ordinal();
            String str = "Object";
            if (ordinal != 0) {
                if (ordinal == 1) {
                    str = "Text";
                } else {
                    if (ordinal != 2) {
                        throw new androidx.fragment.app.z_2(15);
                    }
                    str = "Wire";
                }
            }
            // The bundle carries session_id and suggestion_type. For example, the Text tab gives
            // suggestion_type Text.
            Bundle bundle = BundleKt.bundleOf(new Pair("session_id", sessionId), new Pair("suggestion_type", str));
            ce.a_2.a().a.zzy("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundle);
        }
        LazyStubView lazyStubView2 = removeObjectActivity.suggestionTooltip;
        if (lazyStubView2 != null) {
            // setShown receives the model's flag whether or not the event was sent, including
            // false.
            lazyStubView2.setShown(showSuggestion);
        }
        LazyStubView lazyStubView3 = removeObjectActivity.velvaVelTooltip;
        if (lazyStubView3 != null) {
            lazyStubView3.setShown(removeObjectUiModel.shouldShowVelvaVelSettingTooltip);
        }
        // Each mask is set only when its string is non-null. Its visibility is the inverse of the
        // removed flag, so a removed wire mask is still set but has visibility false.
        String str2 = removeObjectUiModel.wireMask;
        if (str2 != null) {
            RemoveObjectBinding removeObjectBinding4 = removeObjectActivity.binding;
            if (removeObjectBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            removeObjectBinding4.padView.setWireMask(str2);
            RemoveObjectBinding removeObjectBinding5 = removeObjectActivity.binding;
            if (removeObjectBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            removeObjectBinding5.padView.setWireMaskVisibility(!removeObjectUiModel.isWireRemoved);
        }
        String str3 = removeObjectUiModel.textMask;
        if (str3 != null) {
            RemoveObjectBinding removeObjectBinding6 = removeObjectActivity.binding;
            if (removeObjectBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            removeObjectBinding6.padView.setTextMask(str3);
            RemoveObjectBinding removeObjectBinding7 = removeObjectActivity.binding;
            if (removeObjectBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            removeObjectBinding7.padView.setTextMaskVisibility(!removeObjectUiModel.isTextRemoved);
        }
        removeObjectActivity.refreshUi();
        RemoveObjectBinding removeObjectBinding8 = removeObjectActivity.binding;
        if (removeObjectBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        removeObjectBinding8.velvaVelSwitch.setVelvaVelChecked(removeObjectUiModel.isVelvaVelEnabled);
        RemoveObjectBinding removeObjectBinding9 = removeObjectActivity.binding;
        if (removeObjectBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The info type follows the same flag as the switch: enabled gives PRO and disabled gives
        // FREE.
        PlanType planType = removeObjectUiModel.isVelvaVelEnabled ? PlanType.PRO : PlanType.FREE;
        removeObjectBinding9.velvaVelInfo.setType(planType);
        return Unit.INSTANCE;
    }
}
