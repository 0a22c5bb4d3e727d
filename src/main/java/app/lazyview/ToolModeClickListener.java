/*
 * Handles taps on four tool-mode buttons of the manual tools view. Each type selects one image of
 * a pair and clears the other, asks the view to dispatch its brush type, and logs a named
 * analytics event with an empty bundle. Types 0 and 1 flip the titleTwo/titleOne pair, while type
 * 2 and every other type flip the recyclerContent/frameContainer pair.
 */
package app.lazyview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.binding.AnimeEffectBinding;
import ixvelio.app.remove.customview.ManualToolsView;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class ToolModeClickListener implements View.OnClickListener {
    public final int type;
    public final ManualToolsView view;

    public ToolModeClickListener(ManualToolsView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Each branch sets both flags of its pair, so the pair always ends with exactly one
        // selected, whatever its state before the tap.
        switch (type) {
            case 2: {
                ManualToolsView manualToolsView = (ManualToolsView) view;
                AnimeEffectBinding animeEffectBinding = manualToolsView.binding;
                ((ImageView) animeEffectBinding.recyclerContent).setSelected(true);
                ((ImageView) animeEffectBinding.frameContainer).setSelected(false);
                // Called only after both flags change, so anything it reads from these images
                // already sees the new selection.
                manualToolsView.dispatchBrushType();
                Bundle bundle = new Bundle();
                // The bundle is empty; the event name alone tells which mode was tapped.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_PLUS_LASSO", bundle);
                return;
            }
            case 0: {
                ManualToolsView manualToolsView = (ManualToolsView) view;
                AnimeEffectBinding animeEffectBinding = manualToolsView.binding;
                ((ImageView) animeEffectBinding.titleTwo).setSelected(true);
                ((ImageView) animeEffectBinding.titleOne).setSelected(false);
                manualToolsView.dispatchBrushType();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_PLUS_BRUSH", bundle);
                return;
            }
            // Any type other than 0, 1 and 2 lands here: it reverses type 2's choice and logs a
            // different event.
            default: {
                ManualToolsView manualToolsView = (ManualToolsView) view;
                AnimeEffectBinding animeEffectBinding = manualToolsView.binding;
                ((ImageView) animeEffectBinding.recyclerContent).setSelected(false);
                ((ImageView) animeEffectBinding.frameContainer).setSelected(true);
                manualToolsView.dispatchBrushType();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_MINUS_LASSO", bundle);
                return;
            }
            case 1: {
                ManualToolsView manualToolsView = (ManualToolsView) view;
                AnimeEffectBinding animeEffectBinding = manualToolsView.binding;
                ((ImageView) animeEffectBinding.titleTwo).setSelected(false);
                ((ImageView) animeEffectBinding.titleOne).setSelected(true);
                manualToolsView.dispatchBrushType();
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVE_OBJECT_MANUAL_CLICK_MINUS_BRUSH", bundle);
                return;
            }
        }
    }
}
