/*
 * Routes the events of one tab bar to one of several screens, chosen by the integer type fixed at
 * construction, with target cast to the class that type expects. On selection, each case turns the
 * tab position into an enum constant or an index and updates the target view or its view model
 * state, often also passing an event name and bundle to the analytics zzy call. Reselection only
 * acts for type 5, and unselection does nothing. Type and target must match, or the first
 * selection throws ClassCastException.
 */
package app.tabs;

import android.os.Bundle;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsHolder;

import bundles.BundleUtils;

import collections.CollectionUtils;

import com.facebook.appevents.h_2;

import common.Pair;

import editor.BrushMode;
import app.removebg.editor.EditorViewModel;
import app.removebg.editor.MainEditorUiModel;

import flow.MutableStateFlow;

import functions.DrawingCallback;

import app.lanrivel.RevertResultListener;

import melvovan.MelvoVanViewModel;

import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.ManualToolsView;
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity;
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController;
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiModel;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardUiModel;
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity;

import app.lazyview.AutoAiTab;
import app.lazyview.AutoAiTool;
import tools.ToolListener;

public final class TabActionListener implements TabListener {
    /**
     * Picks the switch case in onTabReselected and onTabSelected; values 0 to 8 have their own
     * branch and every other value takes the default branch.
     */
    public final int type;
    /**
     * Kept as Object and cast inside each case, so the caller must pass the instance its type
     * expects: a ViewPager for type 0, a NorviTraEditorActivity for type 4, and so on.
     */
    public final Object target;

    public TabActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onTabUnselected() {
    }

    @Override
    public final void onTabReselected(Tab tab) {
        // Only type 5, the filter menu, reacts to a reselection: it passes the tab and 0 to h_2.W,
        // while a selection of type 5 passes 1.
        switch (this.type) {
            case 5:
                h_2.W(tab, 0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabSelected(Tab tab) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((ViewPager) target).setCurrentItem(tab.position);
                return;
            case 1:
                if (tab != null && tab.position >= 0) {
                    // The position indexes the AutoAiTab constants in declaration order, so
                    // position 1 gives the second constant; a position at or past the number of
                    // constants throws ArrayIndexOutOfBoundsException.
                    AutoAiTab autoAiTab = AutoAiTab.values()[tab.position];
                    AutoAiToolView view = (AutoAiToolView) target;
                    view.updateEmptyState(autoAiTab);
                    // The callback is optional, and a null one is skipped after the empty state is
                    // already updated.
                    DrawingCallback onTabChanged = view.getOnTabChanged();
                    if (onTabChanged != null) {
                        onTabChanged.invoke(autoAiTab);
                    }
                }
                return;
            case 2:
                if (tab != null && tab.position >= 0) {
                    BottomToolsView view = (BottomToolsView) target;
                    AutoAiTool tool = AutoAiTool.values()[tab.position];
                    // The tool is stored before the listener is checked, so the view's selection
                    // changes even when no listener is registered.
                    view.selectedTool = tool;
                    ToolListener toolListener = view.toolListener;
                    if (toolListener != null) {
                        // The listener is assumed to be a RevertResultListener; any other
                        // ToolListener implementation throws ClassCastException.
                        RemoveObjectActivity activity = ((RevertResultListener) toolListener).activity;
                        // Ordinal 0 switches to the auto AI panel and ordinal 1 to the manual
                        // editor; any other ordinal skips both and only refreshes.
                        int ordinal = tool.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                Bundle bundle = BundleUtils.createBundle("session_id", activity.getSessionId());
                                AnalyticsHolder.getInstance().analytics.zzy("REMOVE_OBJECT_CLICK_MANUAL", bundle);
                                activity.binding.bottomTools.selectTool(AutoAiTool.MANUAL);
                                // 8 is View.GONE and 0 is View.VISIBLE: manual mode hides the auto
                                // AI panel, shows vEditor and then asks the tool view model for
                                // navigateToEnhance.
                                activity.binding.autoAiToolView.setVisibility(8);
                                activity.binding.vEditor.setVisibility(0);
                                activity.getToolViewModel().navigateToEnhance();
                            }
                        } else {
                            AutoAiToolView autoAiToolView = activity.binding.autoAiToolView;
                            // When the objects tab is already current, the callback is fired again
                            // with it, so its listener runs on returning to auto mode even though
                            // that tab did not change.
                            if (autoAiToolView.getCurrentTab() == AutoAiTab.OBJECTS) {
                                DrawingCallback onTabChanged = autoAiToolView.onTabChanged;
                                if (onTabChanged != null) {
                                    onTabChanged.invoke(autoAiToolView.getCurrentTab());
                                }
                            }
                            Bundle bundle = BundleUtils.createBundle("session_id", activity.getSessionId());
                            AnalyticsHolder.getInstance().analytics.zzy("REMOVE_OBJECT_CLICK_AUTO_AI", bundle);
                            activity.binding.autoAiToolView.setVisibility(0);
                            activity.binding.vEditor.setVisibility(8);
                            activity.binding.bottomTools.selectTool(AutoAiTool.AUTO);
                        }
                        // Both refresh calls run for every ordinal, including those with no branch
                        // above.
                        activity.refreshState();
                        activity.refreshPreview();
                    }
                }
                return;
            case 3:
                if (tab != null && tab.position >= 0) {
                    int position = tab.position;
                    ManualToolsView view = (ManualToolsView) target;
                    // Position 0 shows the brush group and hides the lasso group, position 1 does
                    // the reverse, and any other position hides both.
                    Group brushGroup = (Group) view.binding.brushGroup;
                    brushGroup.setVisibility(position == 0 ? 0 : 8);
                    Group lassoGroup = (Group) view.binding.lassoGroup;
                    lassoGroup.setVisibility(position == 1 ? 0 : 8);
                    view.dispatchBrushType();
                    DrawingCallback onTabChanged = view.getOnTabChanged();
                    if (onTabChanged != null) {
                        // The callback receives true only for position 1, the lasso tab.
                        onTabChanged.invoke(position == 1);
                    }
                }
                return;
            case 4:
                if (tab != null) {
                    int position = tab.position;
                    NorviTraEditorActivity activity = (NorviTraEditorActivity) target;
                    // Position 0 puts the backdrop controller on the list and position 1 the cloth
                    // controller, each with its own analytics event; other positions change
                    // nothing.
                    if (position != 0) {
                        if (position == 1) {
                            activity.getBinding().recyclerView.setController((ClothController) activity.clothController.getValue());
                            AnalyticsHolder.getInstance().analytics.zzy("PASSPORT_MAKER_EDITOR_CLICK_CLOTHS", new Bundle());
                        }
                    } else {
                        activity.getBinding().recyclerView.setController((BackdropController) activity.backdropController.getValue());
                        AnalyticsHolder.getInstance().analytics.zzy("PASSPORT_MAKER_EDITOR_CLICK_BACKDROP", new Bundle());
                    }
                }
                return;
            case 5: {
                // A null tab falls back to defaultTabIndex, so this case can also apply the
                // default selection; h_2.W is then skipped below.
                int position = tab != null ? tab.position : ((FilterMenuView) target).defaultTabIndex;
                FilterMenuView view = (FilterMenuView) target;
                view.currentTabIndex = position;
                // The position must be a valid index into the list from getTabsOf, or get throws.
                FilterTab filterTab = (FilterTab) FilterMenuView.getTabsOf(view).get(position);
                // When h_2.D returns true for the tab, the recent filters are shown instead of the
                // tab's own filters.
                view.updateFilterItems(h_2.D(filterTab) ? view.recentFilters : filterTab.filters);
                if (tab != null) {
                    h_2.W(tab, 1);
                }
                return;
            }
            case 6:
                if (tab != null && tab.position >= 0) {
                    EditBackgroundFragment fragment = (EditBackgroundFragment) target;
                    int position = tab.position;
                    MutableStateFlow uiState = fragment.getViewModel().uiState;
                    Object value;
                    // Compare-and-set loop: it reads the current state, builds a copy carrying the
                    // new category position and retries if another writer replaced the value in
                    // between, so concurrent updates are not overwritten.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, null, position, null, 0.0F, 0.0F,
                            null, null, false, null, null, null, 4091))) {}
                    CharSequence text = tab.text;
                    // A tab without text is reported with an empty category name.
                    String categoryName = text != null ? text.toString() : null;
                    Bundle bundle = CollectionUtils.bundleOf(new Pair("category_name", categoryName == null ? "" : categoryName));
                    AnalyticsHolder.getInstance().analytics.zzy("REMOVEBG_EDITBG_CLICK_CATEGORY", bundle);
                }
                return;
            case 7:
                if (tab != null) {
                    int position = tab.position;
                    RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                    EditorViewModel viewModel = fragment.getMainViewModel();
                    // No negative check is made, and a position past the BrushMode constants
                    // throws ArrayIndexOutOfBoundsException.
                    BrushMode brushMode = BrushMode.values()[position];
                    MutableStateFlow uiState;
                    Object value;
                    // Each retry reads the state flow again before the compare-and-set that stores
                    // a copy with the new brush mode.
                    do {
                        uiState = viewModel.uiState;
                    } while (!uiState.compareAndSet(value = uiState.getValue(),
                            MainEditorUiModel.copy$default((MainEditorUiModel) value, null, null, null, null, null, brushMode, null, false, null, 479)));
                }
                return;
            case 8:
                if (tab != null && tab.position >= 0) {
                    SkyWizardActivity activity = (SkyWizardActivity) target;
                    int position = tab.position;
                    MutableStateFlow uiState = activity.getToolViewModel().uiState;
                    Object value;
                    // Same retry loop as case 6, storing the selected effect category position in
                    // the sky editor state.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, position, null, 0.0F, 0.0F,
                            null, null, null, false, false, null, 8183))) {}
                    Pair[] params = new Pair[1];
                    // String.valueOf turns a null tab text into the string "null" rather than an
                    // empty name.
                    params[0] = new Pair("effect_category_name", String.valueOf(tab.text));
                    Bundle bundle = CollectionUtils.bundleOf(params);
                    AnalyticsHolder.getInstance().analytics.zzy("SKY_EDITOR_CLICK_EFFECT_CATEGORY", bundle);
                }
                return;
            // Every type not listed above, including unknown values, is handled as the MelvoVan
            // cutout editor.
            default:
                if (tab != null) {
                    int position = tab.position;
                    // Same brush-mode update as case 7, but applied to the MelvoVan editor's view
                    // model, so target must be that activity.
                    MelvoVanViewModel viewModel = ((MelvoVanRemoveBackgroundMainEditorActivity) target).getToolViewModel();
                    BrushMode brushMode = BrushMode.values()[position];
                    MutableStateFlow uiState;
                    Object value;
                    do {
                        uiState = viewModel.uiState;
                    } while (!uiState.compareAndSet(value = uiState.getValue(),
                            MainEditorUiModel.copy$default((MainEditorUiModel) value, null, null, null, null, null, brushMode, null, false, null, 479)));
                }
                return;
        }
    }
}
