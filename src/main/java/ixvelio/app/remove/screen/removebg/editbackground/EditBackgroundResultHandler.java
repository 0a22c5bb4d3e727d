/*
 * Handles activity results for the background editor, with kind choosing the case. For kind 0, a
 * returned image Uri is appended as a new background to the photo group on the selected tab. That
 * new photo becomes the selected item, and a history entry is pushed. An upload-status analytics
 * event logs success for any OK result and failure otherwise. For any other kind, an OK result
 * starts processImage on the view model.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.google.firebase.analytics.AnalyticsKt;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.core.os.BundleKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.firebase.Firebase;

import ixvelio.app.remove.data.PhotoBackground;

public final class EditBackgroundResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final EditBackgroundFragment fragment;

    public EditBackgroundResultHandler(EditBackgroundFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int kind = this.kind;
        EditBackgroundFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // result of picking a local photo to add as a background
                ActivityResult result = (ActivityResult) activityResult;
                int i = EditBackgroundFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            EditBackgroundViewModel viewModel = fragment.getViewModel();
                            MutableStateFlow state = viewModel.state;
                            List backgroundTypes = ((EditBackgroundUiModel) state.getValue()).backgroundTypes;
                            // Nothing is added unless background types have loaded and the
                            // selected tab holds a PhotoGroup; the tab index must lie inside the
                            // list, or get throws.
                            if (backgroundTypes != null) {
                                int tabIndex = ((EditBackgroundUiModel) state.getValue()).selectedTabIndex;
                                Object group = backgroundTypes.get(tabIndex);
                                PhotoGroup photoGroup = group instanceof PhotoGroup ? (PhotoGroup) group : null;
                                if (photoGroup != null) {
                                    // The group's list is copied into a new ArrayList, so the
                                    // group currently held in state is left as it was.
                                    ArrayList backgrounds = new ArrayList((Collection) photoGroup.backgrounds);
                                    String groupName = photoGroup.name;
                                    String uri = data.toString();
                                    String uri2 = data.toString();
                                    // The new entry carries the group name, an empty string, the
                                    // Uri text twice and true.
                                    backgrounds.add(new PhotoBackground(groupName, "", uri, uri2, true));
                                    List newBackgrounds = CollectionsKt.toList(backgrounds);
                                    String name = photoGroup.name;
                                    Intrinsics.checkNotNullParameter(name, "name");
                                    // Builds a new group with the extended list and the old
                                    // localPhoto flag, then puts it at the selected tab in a copy
                                    // of the type list.
                                    PhotoGroup updatedGroup = new PhotoGroup(name, newBackgrounds, photoGroup.localPhoto);
                                    ArrayList updatedTypes = new ArrayList((Collection) backgroundTypes);
                                    updatedTypes.set(tabIndex, updatedGroup);
                                    Object current;
                                    boolean updated;
                                    // Retries compareAndSet until no other writer changed the
                                    // state between read and write; the new state holds the
                                    // updated list and selects the new photo as the pair of its
                                    // group and Uri text.
                                    do {
                                        current = state.getValue();
                                        String selectedUri = data.toString();
                                        EditBackgroundUiModel newValue = EditBackgroundUiModel.copy$default(
                                                (EditBackgroundUiModel) current,
                                                null, updatedTypes, 0, new Pair(updatedGroup, selectedUri),
                                                0.0f, 0.0f,
                                                null, null,
                                                false, null, null, null, 3061);
                                        updated = state.compareAndSet(current, newValue);
                                    } while (!updated);
                                    // Records the selection for undo after the state holds it,
                                    // since pushHistory reads the current state.
                                    viewModel.pushHistory();
                                }
                            }
                        }
                    }
                    // Reached for any OK result, also when nothing was added because the Uri was
                    // missing or the tab held no photo group.
                    Pair pair = new Pair("upload_status", "succeeded");
                    Bundle bundle = BundleKt.bundleOf(pair);
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", bundle);
                } else {
                    Pair pair = new Pair("upload_status", "failed");
                    Bundle bundle = BundleKt.bundleOf(pair);
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", bundle);
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) activityResult;
                int i = EditBackgroundFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an OK result starts processing; other results are ignored.
                if (result.getResultCode() == -1) {
                    fragment.getViewModel().processImage();
                }
                return;
            }
        }
    }

}
