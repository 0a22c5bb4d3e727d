/*
 * Touch handler for the sky wizard screen, with two behaviours chosen by type. Type 0 hides the
 * activity's filter layout when it is visible and always returns false, so the touch carries on to
 * other handlers. Any other type runs a press-and-hold compare: ACTION_DOWN turns comparing on and
 * presses the toolbar button, and ACTION_UP or ACTION_CANCEL undoes both. Both paths read the
 * activity's binding, which must be set before the first touch.
 */
package ixvelio.app.remove.screen.skywizard;

import com.google.firebase.analytics.AnalyticsKt;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.Firebase;
import app.binding.EditorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SkyWizardTouchListener implements View.OnTouchListener {
    public final int type;
    public final SkyWizardActivity activity;

    public SkyWizardTouchListener(SkyWizardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.type;
        SkyWizardActivity skyWizardActivity = this.activity;
        switch (i) {
            case 0: {
                int i2 = SkyWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                EditorBinding binding = skyWizardActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout filterLayout = (ConstraintLayout) binding.overlayView;
                Intrinsics.checkNotNullExpressionValue(filterLayout, "filterLayout");
                // 0 is View.VISIBLE. Returning false in both cases leaves the event unconsumed.
                if (filterLayout.getVisibility() != 0) {
                    return false;
                }
                skyWizardActivity.hideFilterLayout();
                return false;
            }
            default: {
                int i3 = SkyWizardActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(skyWizardActivity, "this$0");
                // Masking with 255 keeps only the action code and drops the pointer index. 0 is
                // ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
                int action = event.getAction() & 255;
                if (action != 0) {
                    // Moves and other actions are consumed with no change, so the rest of the
                    // gesture stays with this view.
                    if (!(action == 1 || action == 3)) {
                        return true;
                    }
                    EditorBinding binding = skyWizardActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SkyWizardEditorView) binding.overlayImage).setComparing(false);
                    EditorBinding binding2 = skyWizardActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageButton) binding2.toolbarRow).setPressed(false);
                    return true;
                }
                EditorBinding binding = skyWizardActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SkyWizardEditorView) binding.overlayImage).setComparing(true);
                EditorBinding binding2 = skyWizardActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) binding2.toolbarRow).setPressed(true);
                // The compare event is logged once per press, on ACTION_DOWN only.
                Bundle params = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("SKY_EDITOR_CLICK_COMPARE", params);
                return true;
            }
        }
    }
}
