/*
 * Routes the start and end of a slider drag to a host screen chosen by type. onStartTrackingTouch
 * and onStopTrackingTouch pass types 0, 1, 3, 4 and 5 to onSliderStart and onSliderStop, which
 * hold the per-screen work, and handle type 2 and the other types in place. Drags thereby come in
 * pairs: the brush screens show their size preview and report a drag in progress at start, then
 * hide it and report its end on release, while the adjust and filter screens commit or apply their
 * state only at release.
 */
package app.lazyview;

import android.view.View;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding.RemoveBgMainEditorBinding;
import app.binding.EditorControlPanelBinding;
import editor.ui.EditorAdjustState;
import editor.ui.EditorFilterState;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustListener;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterState;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    /**
     * Selects the branch in every method of this class and also fixes the class that target is
     * expected to be.
     */
    public final int type;
    public final Object target;

    public SliderTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onStartTrackingTouch(Slider object) {
        switch (type) {
            case 0: {
                onSliderStart((Slider) object);
                return;
            }
            case 1: {
                onSliderStart((Slider) object);
                return;
            }
            case 5: {
                onSliderStart((Slider) object);
                return;
            }
            case 2: {
                return;
            }
            case 4: {
                onSliderStart((Slider) object);
                return;
            }
            case 3: {
                onSliderStart((Slider) object);
                return;
            }

            default: {
                EditorSubmenuAdjustView editorSubmenuAdjustView = (EditorSubmenuAdjustView) target;
                // For any unlisted type, touching the slider turns the panel's on/off switch on,
                // so the switch is on by the time applyAdjusts runs at release.
                SwitchMaterial colorSwitch = (SwitchMaterial) editorSubmenuAdjustView.binding.viewTop.switchOnOff;
                colorSwitch.setChecked(true);
                return;
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider object) {
        switch (type) {
            case 2: {
                // Type 2 casts the target to AdjustMenuView; a null listener means the drag ends
                // with nothing committed.
                AdjustMenuView adjustMenuView = (AdjustMenuView) target;
                AdjustListener adjustListener = adjustMenuView.adjustListener;
                if (adjustListener != null) {
                    // The selected item is passed to Intrinsics.checkNotNull before the adjust state is replaced.
                    // The state is committed once per drag, when the touch ends.
                    Intrinsics.checkNotNull(adjustMenuView.controller.getSelectedItem());
                    EditorActivity editorActivity = (EditorActivity) adjustListener;
                    editorActivity.replaceEditorState(new EditorAdjustState(editorActivity.getToolMenu().getBinding().adjustMenu.getAdjustState()));
                }
                return;
            }
            case 0: {
                onSliderStop((Slider) object);
                return;
            }
            case 3: {
                onSliderStop((Slider) object);
                return;
            }
            case 5: {
                onSliderStop((Slider) object);
                return;
            }
            case 1: {
                onSliderStop((Slider) object);
                return;
            }
            case 4: {
                onSliderStop((Slider) object);
                return;
            }
            default: {
                EditorSubmenuAdjustView editorSubmenuAdjustView = (EditorSubmenuAdjustView) target;
                // applyAdjusts runs once per drag, at release.
                editorSubmenuAdjustView.applyAdjusts();
                return;
            }
        }
    }

    /**
     * The type numbering here differs from SliderChangeListener: type 4 is
     * RemoveBackgroundMainEditorFragment and type 3 is EditBackgroundFragment. Type 5 and all
     * unlisted types fall to the MelvoVan branch.
     */
    public final void onSliderStart(Slider slider) {
        switch (type) {
            case 1: {
                // Type 1 needs no start work; its filter state is committed in onSliderStop.
                return;
            }
            case 0: {
                Function2 onBrushSizeChanged = ((ManualToolsView) target).getOnBrushSizeChanged();
                if (onBrushSizeChanged != null) {
                    // true marks the drag as started; onSliderStop sends false with the final
                    // value.
                    onBrushSizeChanged.invoke(true, (int)slider.getValue());
                }
                return;
            }
            case 4: {
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment)target;
                RemoveBgMainEditorBinding binding = removeBackgroundMainEditorFragment.binding;
                // The binding must be non-null, so this works only while the fragment's view
                // exists; a null binding throws NullPointerException.
                Intrinsics.checkNotNull(binding);
                View brushSize = binding.brushSize;
                // 0 is View.VISIBLE: the brush-size preview is shown and sized to the slider's
                // value as the drag begins.
                brushSize.setVisibility(0);
                removeBackgroundMainEditorFragment.setEditorSize((int)slider.getValue());
                return;
            }
            case 3: {
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment)target;
                // false at start; onSliderStop sends true with the final value for this type.
                editBackgroundFragment.getViewModel().updateSliderValue(slider.getValue(), false);
                return;
            }
            default: {
                // Type 5 and any other type not listed here reach this branch, so the target must
                // be a MelvoVanRemoveBackgroundMainEditorActivity.
                MelvoVanRemoveBackgroundMainEditorActivity melvoVanRemoveBackgroundMainEditorActivity = (MelvoVanRemoveBackgroundMainEditorActivity)target;
                View brushSize = melvoVanRemoveBackgroundMainEditorActivity.getBinding().brushSize;
                brushSize.setVisibility(0);
                melvoVanRemoveBackgroundMainEditorActivity.setBrushPreviewSize((int)slider.getValue());
                return;
            }
        }
    }

    public final void onSliderStop(Slider slider) {
        switch (type) {
            case 1: {
                EditorActivity editorActivity = (EditorActivity)target;
                FilterState filterState = editorActivity.getBinding().menuView.getMenuFilter().getFilterState();
                if (filterState != null) {
                    // A null filter state skips the commit, so nothing is recorded for that drag.
                    editorActivity.replaceEditorState(new EditorFilterState(filterState));
                }
                return;
            }
            case 0: {
                // false marks the end of the drag, after the true sent at start and during value
                // changes.
                Function2 onBrushSizeChanged = ((ManualToolsView) target).getOnBrushSizeChanged();
                if (onBrushSizeChanged != null) {
                    onBrushSizeChanged.invoke(false, (int)slider.getValue());
                }
                return;
            }
            case 4: {
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment)target;
                RemoveBgMainEditorBinding binding = removeBackgroundMainEditorFragment.binding;
                Intrinsics.checkNotNull(binding);
                View brushSize = binding.brushSize;
                // 8 is View.GONE: the preview is hidden at release, and the size is set once more
                // from the final value.
                brushSize.setVisibility(8);
                removeBackgroundMainEditorFragment.setEditorSize((int)slider.getValue());
                return;
            }
            default: {
                MelvoVanRemoveBackgroundMainEditorActivity melvoVanRemoveBackgroundMainEditorActivity = (MelvoVanRemoveBackgroundMainEditorActivity)target;
                View brushSize = melvoVanRemoveBackgroundMainEditorActivity.getBinding().brushSize;
                // Hidden with View.GONE at release for type 5 and every other unlisted type,
                // matching the preview shown at start.
                brushSize.setVisibility(8);
                melvoVanRemoveBackgroundMainEditorActivity.setBrushPreviewSize((int)slider.getValue());
                return;
            }
            case 3: {
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment)target;
                // true is sent only here, at release; the value-change and start paths send false
                // for the same call.
                editBackgroundFragment.getViewModel().updateSliderValue(slider.getValue(), true);
                return;
            }
        }
    }
}
