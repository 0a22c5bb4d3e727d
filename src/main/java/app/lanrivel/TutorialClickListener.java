/*
 * Handles clicks in the editor's tutorial overlay, with kind choosing one of four handlers over
 * the same activity and optional callback. Kinds 0 and 1 check which tutorial panel is visible,
 * right with the auto AI events and left with the brush events, to send the matching event, store
 * a shown flag and move on. Kind 2 and any kind above it close the overlay, store the flag and
 * select the AUTO or MANUAL tool. The flags persist in the SHOWN_AI_TUTORIAL and show_brush
 * preferences. A non-null callback runs at the end of every path except kind 1's right-panel path.
 */
package app.lanrivel;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import appcontext.AppContextHolder;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import app.binding.RemoveBgEditorBinding;
import app.binding.RemoveObjectBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.lazyview.AutoAiTool;
import app.util.IxveLioUtils;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class TutorialClickListener implements View.OnClickListener {
    public final int kind;
    public final RemoveObjectActivity activity;
    /**
     * May be null; null just skips the final call.
     */
    public final Function0 callback;

    public TutorialClickListener(RemoveObjectActivity removeObjectActivity, Function0 function0, int kind) {
        this.kind = kind;
        this.activity = removeObjectActivity;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        Function0 function0 = this.callback;
        RemoveObjectActivity removeObjectActivity = this.activity;
        Boolean brushPanelVisible = null;
        int currentKind = this.kind;
        switch (currentKind) {
            case 0:
                int marker = RemoveObjectActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                RemoveBgEditorBinding removeBgEditorBinding2 = removeObjectActivity.tutorialBinding;
                // The right panel counts only when tutorialBinding and rightPanel both exist, and
                // the check compares visibility with VISIBLE (0). Otherwise null is passed to
                // b_2.e0.
                if (com.android.billingclient.api.b_2.e0((removeBgEditorBinding2 == null || (linearLayout = (LinearLayout) removeBgEditorBinding2.rightPanel) == null) ? null : Boolean.valueOf(linearLayout.getVisibility() == 0))) {
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_DISMISS", bundle);
                    // Both dismiss paths call j_2.m with a transparent color and true before
                    // setting the overlay root to GONE (8).
                    com.facebook.appevents.j_2.m(removeObjectActivity, android.R.color.transparent, true);
                    RemoveBgEditorBinding removeBgEditorBinding3 = removeObjectActivity.tutorialBinding;
                    ConstraintLayout constraintLayout = removeBgEditorBinding3 != null ? removeBgEditorBinding3.rootLayout : null;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(8);
                    }
                    IxveLioApplication ixveLioApplication = IxveLioApplication.instance;
                    // SHOWN_AI_TUTORIAL records the auto AI step as seen. The left-panel path
                    // stores show_brush instead.
                    IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "SHOWN_AI_TUTORIAL", true);
                } else {
                    RemoveBgEditorBinding removeBgEditorBinding4 = removeObjectActivity.tutorialBinding;
                    if (com.android.billingclient.api.b_2.e0((removeBgEditorBinding4 == null || (linearLayout2 = (LinearLayout) removeBgEditorBinding4.leftPanel) == null) ? null : Boolean.valueOf(linearLayout2.getVisibility() == 0))) {
                        Bundle bundle2 = new Bundle();
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BRUSH_CLICK_DISMISS", bundle2);
                        com.facebook.appevents.j_2.m(removeObjectActivity, android.R.color.transparent, true);
                        RemoveBgEditorBinding removeBgEditorBinding5 = removeObjectActivity.tutorialBinding;
                        ConstraintLayout constraintLayout2 = removeBgEditorBinding5 != null ? removeBgEditorBinding5.rootLayout : null;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setVisibility(8);
                        }
                        IxveLioApplication ixveLioApplication2 = IxveLioApplication.instance;
                        IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "show_brush", true);
                    } else {
                        // With neither panel visible, the click goes straight to finishTutorial
                        // without an event or a stored flag.
                        removeObjectActivity.finishTutorial();
                    }
                }
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                int marker2 = RemoveObjectActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                RemoveBgEditorBinding removeBgEditorBinding6 = removeObjectActivity.tutorialBinding;
                // Kind 1 reuses linearLayout2 for the right panel and linearLayout for the left.
                // brushPanelVisible stays null when the binding or the left panel is missing.
                if (com.android.billingclient.api.b_2.e0((removeBgEditorBinding6 == null || (linearLayout2 = (LinearLayout) removeBgEditorBinding6.rightPanel) == null) ? null : Boolean.valueOf(linearLayout2.getVisibility() == 0))) {
                    // Here the flag is stored before the event is sent, and continueAutoAiTutorial
                    // runs instead of hiding the overlay. No callback follows on this path.
                    IxveLioApplication ixveLioApplication3 = IxveLioApplication.instance;
                    IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "SHOWN_AI_TUTORIAL", true);
                    Bundle bundle3 = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_BUTTON", bundle3);
                    removeObjectActivity.continueAutoAiTutorial();
                } else {
                    RemoveBgEditorBinding removeBgEditorBinding7 = removeObjectActivity.tutorialBinding;
                    if (removeBgEditorBinding7 != null && (linearLayout = (LinearLayout) removeBgEditorBinding7.leftPanel) != null) {
                        brushPanelVisible = Boolean.valueOf(linearLayout.getVisibility() == 0);
                    }
                    if (com.android.billingclient.api.b_2.e0(brushPanelVisible)) {
                        IxveLioApplication ixveLioApplication4 = IxveLioApplication.instance;
                        IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "show_brush", true);
                        Bundle bundle4 = new Bundle();
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BRUSH_CLICK_BUTTON", bundle4);
                        // Visible or not, the left-panel branch ends in finishTutorial and the
                        // callback. Only the visible case stores show_brush and sends the button
                        // event.
                        removeObjectActivity.finishTutorial();
                        if (function0 != null) {
                            function0.invoke();
                            return;
                        }
                        return;
                    }
                    removeObjectActivity.finishTutorial();
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int marker3 = RemoveObjectActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                // A spotlight click hides the overlay, marks the auto AI tutorial shown and
                // switches the tool selector to AUTO before sending its event.
                com.facebook.appevents.j_2.m(removeObjectActivity, android.R.color.transparent, true);
                RemoveBgEditorBinding removeBgEditorBinding8 = removeObjectActivity.tutorialBinding;
                ConstraintLayout constraintLayout3 = removeBgEditorBinding8 != null ? removeBgEditorBinding8.rootLayout : null;
                if (constraintLayout3 != null) {
                    constraintLayout3.setVisibility(8);
                }
                IxveLioApplication ixveLioApplication5 = IxveLioApplication.instance;
                IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "SHOWN_AI_TUTORIAL", true);
                // If binding is not assigned this throws after SHOWN_AI_TUTORIAL is already
                // stored, so the flag stays set even though no tool was selected.
                RemoveObjectBinding removeObjectBinding = removeObjectActivity.binding;
                if (removeObjectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                removeObjectBinding.toolSelector.selectTool(AutoAiTool.AUTO);
                Bundle bundle5 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_AUTO_AI_CLICK_SPOTLIGHT", bundle5);
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // Every kind other than 0, 1 and 2 lands here and mirrors kind 2 for the brush,
            // storing show_brush and selecting MANUAL.
            default:
                int marker4 = RemoveObjectActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                com.facebook.appevents.j_2.m(removeObjectActivity, android.R.color.transparent, true);
                RemoveBgEditorBinding removeBgEditorBinding9 = removeObjectActivity.tutorialBinding;
                ConstraintLayout constraintLayout4 = removeBgEditorBinding9 != null ? removeBgEditorBinding9.rootLayout : null;
                if (constraintLayout4 != null) {
                    constraintLayout4.setVisibility(8);
                }
                IxveLioApplication ixveLioApplication6 = IxveLioApplication.instance;
                IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "show_brush", true);
                RemoveObjectBinding removeObjectBinding2 = removeObjectActivity.binding;
                // As in kind 2, an unassigned binding throws after show_brush is stored, skipping
                // the tool choice, the event and the callback.
                if (removeObjectBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                removeObjectBinding2.toolSelector.selectTool(AutoAiTool.MANUAL);
                Bundle bundle6 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_BRUSH_CLICK_SPOTLIGHT", bundle6);
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
