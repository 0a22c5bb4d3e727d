/*
 * One listener class serves many buttons on the anime result screen: the caseId chosen at
 * construction selects which action runs, and most actions forward to the activity's view model.
 * Cases 0 to 8 map to reload, save, four share targets, back, a tooltip coroutine and the image
 * tab. Any other id, including negative ones, opens the video tab.
 */
package anime.editor;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dialog.DialogHelper;
import app.popup.DailyLimitSheet;
import app.popup.SelectTierSheet;
import app.util.IxveLioUtils;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

public final class AnimeResultClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; several instances with different ids can share one activity.
     */
    public final int caseId;
    public final AnimeResultActivity activity;

    public AnimeResultClickListener(AnimeResultActivity animeResultActivity, int i) {
        this.caseId = i;
        this.activity = animeResultActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        AnimeResultActivity activity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().loadInitialData();
                return;
            }
            case 1: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When this returns true the save runs at once with no limit check. Otherwise the
                // daily limit decides which sheet is shown, and onSaveClicked is not called from
                // here.
                if (IxveLioUtils.blockUntilDone()) {
                    activity.getViewModel().onSaveClicked();
                    return;
                }
                // The same "anime" key is passed both to the limit check and to the sheet shown
                // next.
                if (activity.getViewModel().isLimitReached("anime")) {
                    int defaultFlag = DailyLimitSheet.DEFAULT_FLAG;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    DialogHelper.showDailyLimitSheet(supportFragmentManager, "anime");
                    return;
                } else {
                    int defaultFlag = SelectTierSheet.DEFAULT_FLAG;
                    // Under the limit, a tier selection sheet opens instead of a save. The tag
                    // given to show lets the fragment manager find this sheet later by tag.
                    SelectTierSheet.newInstance("enhance_image").show(activity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
                    return;
                }
            }
            case 2: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().onShareClicked(ShareTarget.ALL);
                return;
            }
            case 3: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().onShareClicked(ShareTarget.FB);
                return;
            }
            case 4: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().onShareClicked(ShareTarget.INSTA);
                return;
            }
            case 5: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().onShareClicked(ShareTarget.TIKTOK);
                return;
            }
            case 6: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Delegates to the activity's own back handling, so any back logic there applies
                // to this button too.
                activity.onBackPressed();
                return;
            }
            case 7: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed and cannot outlive it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimeResultTooltipCoroutine(activity, null));
                return;
            }
            case 8: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setMode(MediaType.IMAGE);
                return;
            }
            // Catches every caseId not matched above, so a mistyped id silently switches to the
            // video tab rather than failing.
            default: {
                int defaultValue = AnimeResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setMode(MediaType.VIDEO);
                return;
            }
        }
    }
}
