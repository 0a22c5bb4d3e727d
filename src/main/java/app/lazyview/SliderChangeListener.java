/*
 * Routes every slider value change to one host screen, casting the stored target to the class that
 * its type number names; a target of another class fails with ClassCastException. Several branches
 * pass the value straight on, often cut to an int, while the adjust branches update the selected
 * item first and then push the result to the editor. Only type 1 checks fromUser itself; type 4
 * and the default branch pass it on to their handlers.
 */
package app.lazyview;

import android.os.Bundle;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import java.util.List;

import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity;
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustCallback;
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustParameter;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustListener;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuEpoxyController;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.text.input.TextInputDialogFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView;
import app.norvitra.NorviTraEditorPreviewViewModel;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/* Slider value listener shared by several screens; type selects the screen's handling. */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int type;
    public final Object target;

    public SliderChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onValueChange(Slider object, float value, boolean fromUser) {
        // Case order here does not matter: each case returns, and default is chosen only when no
        // case label matches.
        switch (type) {
            case 0: {
                ManualToolsView manualToolsView = (ManualToolsView) target;
                Function2 onBrushSizeChanged = manualToolsView.getOnBrushSizeChanged();
                if (onBrushSizeChanged != null) {
                    // true matches what the touch listener sends at drag start, and it sends false
                    // on release; the int cast truncates, so 12.7 becomes 12.
                    onBrushSizeChanged.invoke(true, (int) value);
                }
                return;
            }
            case 2: {
                EditorActivity editorActivity = (EditorActivity) target;
                // getFilter may return null; the value is then dropped and setFilter receives
                // null.
                FilterItem getFilter = editorActivity.getBinding().menuView.getMenuFilter().getFilter();
                if (getFilter != null) {
                    getFilter.setValue(value);
                }
                editorActivity.getPhotoEditorView().setFilter(getFilter != null ? getFilter.filter : null);
                return;
            }
            case 6: {
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) target;
                removeBackgroundMainEditorFragment.setEditorSize((int) value);
                return;
            }
            case 7: {
                MelvoVanRemoveBackgroundMainEditorActivity melvoVanRemoveBackgroundMainEditorActivity = (MelvoVanRemoveBackgroundMainEditorActivity) target;
                melvoVanRemoveBackgroundMainEditorActivity.setBrushPreviewSize((int) value);
                return;
            }
            case 5: {
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) target;
                // false here; the touch listener sends true to the same view model only when the
                // drag ends.
                editBackgroundFragment.getViewModel().updateSliderValue(value, false);
                return;
            }
            case 8: {
                AddTextDialogFragment addTextDialogFragment = (AddTextDialogFragment) target;
                addTextDialogFragment.getEditText().setTextSize(value);
                return;
            }
            case 4: {
                TextInputDialogFragment.onSliderChange((TextInputDialogFragment)target, (Slider)object, value, fromUser);
                return;
            }
            case 1: {
                NorviTraEditorPreviewActivity norviTraEditorPreviewActivity = (NorviTraEditorPreviewActivity)target;
                // Changes made in code rather than by the user skip this whole branch, including
                // the analytics event.
                if (fromUser) {
                    AdjustParameter selectedItem = norviTraEditorPreviewActivity.getAdjustMenuController().getSelectedItem();
                    if (selectedItem != null) {
                        selectedItem.value = value;
                        float min = selectedItem.min;
                        // Maps the value onto 0–100 within the item's range: min 0, max 200 and
                        // value 50 give 25, and the int cast truncates, so 50.9 in the same range
                        // also gives 25.
                        int progress = (int)(((value - min)/(selectedItem.max - min)) * 100);
                        AdjustCallback adjustCallback = selectedItem.callback;
                        if (adjustCallback != null) {
                            adjustCallback.onProgressChanged(progress);
                        }
                    }

                    NorviTraEditorPreviewViewModel viewModel = norviTraEditorPreviewActivity.getViewModel();
                    // Opacity is set from the truncated value even when no item is selected, and
                    // the same value goes into the analytics bundle.
                    viewModel.setOpacity((int) value);
                    Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("opacity", (int) value)});
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("PASSPORT_MAKER_PREVIEW_RESULT_OPACITY", bundle);
                }
                return;
            }
            default: {
                // Any type outside 0 to 8 lands here, and the slider must be a SnapSlider for the
                // cast to pass.
                EditorSubmenuAdjustView.onSliderChanged((EditorSubmenuAdjustView)target, (ixvelio.app.remove.customview.slider.SnapSlider)object, value, fromUser);
                return;
            }
            case 3: {
                AdjustMenuView adjustMenuView = (AdjustMenuView) target;
                AdjustMenuEpoxyController adjustMenuEpoxyController = adjustMenuView.controller;
                FilterItem selectedItem = adjustMenuEpoxyController.getSelectedItem();
                if (selectedItem != null) {
                    // The selected item holds its new value before the listener runs, so it is
                    // already in place when the items are applied.
                    selectedItem.setValue(value);
                }
                AdjustListener adjustListener = adjustMenuView.adjustListener;
                // The listener must be an EditorActivity, since it is cast to that class; a null
                // listener leaves the change unapplied.
                if (adjustListener != null) {
                    List items = adjustMenuEpoxyController.getItems();
                    ((EditorActivity)adjustListener).applyAdjustFilters(items);
                }
                return;
            }
        }
    }
}
