/*
 * Routes activity results back into the home fragment, with the branch picked by the integer given
 * at construction. Branch 0 takes an edited remove-background item and hands it to the fragment's
 * view model. If the item's image or mask path differs from the editor state, it also reloads both
 * bitmaps, records an undo snapshot and swaps the bitmaps into the editor's state flow. Branch 1
 * passes a returned Uri to the fragment's cutout loader. Every other value replaces one template
 * category in the view model's list, matched by id.
 */
package app.melvovan.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.billing.BitmapUtils;
import app.removebg.editor.BrushActionStacks;
import app.removebg.editor.EditorSnapshot;
import app.removebg.editor.EditorViewModel;
import app.removebg.editor.MainEditorUiModel;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory;
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;

import ys.BaseScreenController;

public final class HomeResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0 for an edited item, 1 for a returned Uri, and any
     * other value for a template category.
     */
    public final int callbackType;
    public final CutoutHomeFragment fragment;

    public HomeResultHandler(CutoutHomeFragment cutoutHomeFragment, int type) {
        this.callbackType = type;
        this.fragment = cutoutHomeFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int type = this.callbackType;
        int foundIndex = -1;
        CutoutHomeFragment cutoutHomeFragment = this.fragment;
        switch (type) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                KProperty[] kPropertyArr = CutoutHomeFragment.$$delegatedProperties;
                // Throws if the fragment reference is null, before the branch touches it; the
                // other two branches do the same.
                Intrinsics.checkNotNullParameter(cutoutHomeFragment, "this$0");
                // -1 is Activity.RESULT_OK, so a cancelled result leaves everything unchanged.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        MelvoVanRemoveBackgroundItem melvoVanRemoveBackgroundItem = (MelvoVanRemoveBackgroundItem) intent.getParcelableExtra("data");
                        if (melvoVanRemoveBackgroundItem != null) {
                            // The home view model is updated before the editor check, so it
                            // receives the item even when the editor state is left as it is.
                            cutoutHomeFragment.getViewModel().applyRemoveBackgroundItem(melvoVanRemoveBackgroundItem);
                            EditorViewModel editorViewModel = (EditorViewModel) cutoutHomeFragment.stateLazy.getValue();
                            String path = melvoVanRemoveBackgroundItem.getEditingUri().getPath();
                            String str = "";
                            // Null paths become empty strings, so both sides of the comparison
                            // below are non-null strings.
                            if (path == null) {
                                path = "";
                            }
                            String path2 = melvoVanRemoveBackgroundItem.getEditingMaskUri().getPath();
                            if (path2 != null) {
                                str = path2;
                            }
                            editorViewModel.getClass();
                            MutableStateFlow mutableStateFlow = editorViewModel.editorState;
                            // Work is done only if the image path or the mask path differs from
                            // what the editor already holds. For example, if the state holds
                            // "/a.png" and "/m.png" and the item has the same two paths, the
                            // handler returns with no reload and no new undo entry. If only the
                            // mask path changed, both bitmaps are reloaded.
                            if (!Intrinsics.areEqual(path, ((MainEditorUiModel) mutableStateFlow.getValue()).editingBitmapPath) || !Intrinsics.areEqual(str, ((MainEditorUiModel) mutableStateFlow.getValue()).maskBitmapPath)) {
                                BitmapUtils bitmapUtils = editorViewModel.getBitmapHandler();
                                bitmapUtils.getClass();
                                Bitmap loadBitmap = BitmapUtils.loadBitmap(path);
                                Bitmap loadBitmap2 = BitmapUtils.loadBitmap(str);
                                // The snapshot is pushed before the state is replaced, and the
                                // redo stack is cleared. Undo then returns to the editor as it was
                                // before this result, and no older redo entries remain after the
                                // new change.
                                EditorSnapshot snapshot = editorViewModel.snapshot(false);
                                BrushActionStacks brushActionStacks = editorViewModel.history;
                                brushActionStacks.undoStack.add(snapshot);
                                brushActionStacks.redoStack.clear();
                                editorViewModel.resultUrl = null;
                                // Retry until the new bitmaps are swapped into the current state
                                Object value;
                                do {
                                    value = mutableStateFlow.getValue();
                                } while (!mutableStateFlow.compareAndSet(value, MainEditorUiModel.copy$default((MainEditorUiModel) value, loadBitmap, loadBitmap2, null, path, str, null, null, false, null, 484)));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ActivityResult activityResult2 = (ActivityResult) obj;
                KProperty[] kPropertyArr2 = CutoutHomeFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(cutoutHomeFragment, "this$0");
                // This branch reads the Uri whatever the result code is; a result with no Intent
                // or no data Uri does nothing.
                Intent intent2 = activityResult2.getData();
                if (intent2 != null) {
                    Uri data = intent2.getData();
                    if (data != null) {
                        CutoutHomeFragment.loadCutout$default(cutoutHomeFragment, data, false, false, 6);
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult3 = (ActivityResult) obj;
                KProperty[] kPropertyArr3 = CutoutHomeFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(cutoutHomeFragment, "this$0");
                if (activityResult3.getResultCode() == -1) {
                    Intent intent3 = activityResult3.getData();
                    if (intent3 != null) {
                        MelvoVanHomeTemplateCategory melvoVanHomeTemplateCategory = (MelvoVanHomeTemplateCategory) intent3.getParcelableExtra("data");
                        if (melvoVanHomeTemplateCategory != null) {
                            BaseScreenController controller = cutoutHomeFragment.getViewModel();
                            controller.getClass();
                            MutableStateFlow mutableStateFlow2 = controller.templateCategories;
                            // The flow's current list is copied into a mutable list, so the
                            // published value is not edited in place; the edited copy is
                            // republished as a new list below.
                            ArrayList categories = (ArrayList) CollectionsKt.toMutableList((Collection) mutableStateFlow2.getValue());
                            int index = 0;
                            // Linear search by id, where the break keeps the first match, so with
                            // duplicate ids only the earliest entry is replaced. For example, ids
                            // [a, b, c] and a returned category with id b give foundIndex 1.
                            for (MelvoVanHomeTemplateCategory next : (ArrayList<MelvoVanHomeTemplateCategory>) categories) {
                                if (Intrinsics.areEqual(next.getId(), melvoVanHomeTemplateCategory.getId())) {
                                    foundIndex = index;
                                    break;
                                }
                                index++;
                            }
                            // If no category has a matching id, foundIndex stays -1 and the returned
                            // category is ignored.
                            if (foundIndex < 0) {
                                return;
                            }
                            categories.set(foundIndex, melvoVanHomeTemplateCategory);
                            Object value;
                            do {
                                value = mutableStateFlow2.getValue();
                            } while (!mutableStateFlow2.compareAndSet(value, CollectionsKt.toList(categories)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
