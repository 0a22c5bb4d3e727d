/*
 * One click listener class serves several buttons of RestorationActivity, and the actionId given
 * at construction picks the action that onClick runs. Ids 0 to 7 do the following: reload the save
 * count, switch to the image or video tab with an analytics event, go back, handle a save, or
 * share to ALL, FB or INSTA. Any other id shares to TIKTOK. Each branch works through the activity
 * or its view model, and the listener keeps no state besides the id and the activity.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import anime.editor.MediaType;
import anime.editor.ShareTarget;

import app.util.IxveLioUtils;

import kotlin.jvm.internal.Intrinsics;

import app.popup.DailyLimitSheet;
import app.popup.SelectTierSheet;

import appcontext.AppContextHolder;

import dialog.DialogHelper;

import ixvelio.app.remove.screen.restore.RestorationActivity;

public final class RestorationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 7 falls into the TikTok share.
     */
    public final int actionId;
    public final RestorationActivity activity;

    public RestorationClickListener(RestorationActivity restorationActivity, int actionId) {
        this.actionId = actionId;
        this.activity = restorationActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        RestorationActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().loadAvailableSaveCount();
                return;
            }
            case 1: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setTab(MediaType.IMAGE);
                // The event is logged after the tab change, with an empty Bundle of parameters.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_SWITCH_IMAGE", new Bundle());
                return;
            }
            case 2: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setTab(MediaType.VIDEO);
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("RESTORATION_SWITCH_VIDEO", new Bundle());
                return;
            }
            case 3: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 4: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Save button. When IxveLioUtils.blockUntilDone returns true, the save runs at
                // once. Otherwise, a reached "restoration" limit shows the limit dialog. Failing
                // both, the tier sheet for "enhance_image" is shown.
                if (IxveLioUtils.blockUntilDone()) {
                    activity.getViewModel().onSaveClicked();
                } else if (activity.getViewModel().isLimitReached("restoration")) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    DialogHelper.showLimitDialog(supportFragmentManager, "restoration");
                } else {
                    // The second argument to show is the tag under which the fragment manager
                    // records the sheet.
                    SelectTierSheet.newInstance("enhance_image").show(activity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                }
                return;
            }
            case 5: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On the image tab this shares outputFilePath; on the video tab the view model
                // first goes through saveVideo.
                activity.getViewModel().shareRestoredResult(ShareTarget.ALL);
                return;
            }
            case 6: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().shareRestoredResult(ShareTarget.FB);
                return;
            }
            case 7: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().shareRestoredResult(ShareTarget.INSTA);
                return;
            }
            // Reached for 8 and for every id not listed above, negative ones included.
            default: {
                int initFlag = RestorationActivity.INIT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().shareRestoredResult(ShareTarget.TIKTOK);
                return;
            }
        }
    }
}
