/*
 * Suspend lambda that refreshes the filter menu for a new thumbnail bitmap. It takes the filter
 * off the photo view and starts a fresh preview of all filters on the thumbnail in the filter view
 * model's scope. It then starts RestoreFilterCoroutine in the activity's lifecycle scope with the
 * filter it took off. Each of the two jobs cancels and replaces the one stored before it, so
 * repeated refreshes leave at most one preview job and one restore job recorded.
 */
package editor.ui;

import android.graphics.Bitmap;

import adjust.AdjustSettings;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import lifecycle.LifecycleScopes;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterPreviewCoroutine;

import java.util.List;

public final class EditorFilterRefreshContinuation extends SuspendLambda implements Function2 {
    public final EditorActivity activity;
    public final Bitmap bitmap;

    public EditorFilterRefreshContinuation(EditorActivity editorActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = editorActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditorFilterRefreshContinuation(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given scope and continuation and runs its body at once.
        // The body has no suspension point, so the result is always Unit.
        EditorFilterRefreshContinuation continuation = (EditorFilterRefreshContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int stable = EditorActivity.$stable;
        EditorActivity editorActivity = this.activity;
        // The current filter is read before setFilter(null), so RestoreFilterCoroutine receives
        // the settings that were active when the refresh began.
        AdjustSettings adjustSettings = editorActivity.getPhotoEditorView().getFilter();
        editorActivity.getPhotoEditorView().setFilter(null);
        FilterMenuViewModel filterMenuViewModel = (FilterMenuViewModel) editorActivity.filterViewModel.getValue();
        List<FilterItem> allFilters = editorActivity.getToolMenu().getMenuFilter().getAllFilters();
        filterMenuViewModel.getClass();
        Intrinsics.checkNotNullParameter(allFilters, "filters");
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(bitmap, "thumbnailBitmap");
        Job previewJob = filterMenuViewModel.previewJob;
        // Cancelling first keeps a preview for an earlier bitmap from running alongside the new
        // one.
        if (previewJob != null) {
            previewJob.cancel(null);
        }
        filterMenuViewModel.previewJob = CoroutineLauncher.launch(LifecycleScopes.getViewModelScope(filterMenuViewModel), null, 0,
                new FilterPreviewCoroutine(filterMenuViewModel, bitmap, allFilters, null), 3);
        Job pendingJob = editorActivity.pendingJob;
        // The same cancel-and-replace rule applies to the activity's pending job, which here
        // becomes the filter restore.
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        editorActivity.pendingJob = CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(editorActivity), null, 0,
                new RestoreFilterCoroutine(editorActivity, adjustSettings, null), 3);
        return Unit.INSTANCE;
    }
}
