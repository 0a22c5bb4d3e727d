/*
 * Routes an Epoxy model click to one of two static handlers on FilterMenuEpoxyController, passing
 * the controller and filter item fixed at construction. The kind chosen when the adapter is built
 * picks the handler and the model and view types the arguments are cast to.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public final class FilterMenuClickAdapter implements OnModelClickListener {
  /**
   * 0 selects onFilterNoneClick; every other value selects onFilterClick.
   */
  public final int kind;
  public final FilterMenuEpoxyController controller;
  public final FilterItem filterModel;

  public FilterMenuClickAdapter(final FilterMenuEpoxyController filterMenuEpoxyController,
      final FilterItem filterItem, final int n) {
    this.kind = n;
    this.controller = filterMenuEpoxyController;
    this.filterModel = filterItem;
  }

  @Override
  public final void onClick(final EpoxyModel model, final Object parentView, final View view, final int n) {
    switch (this.kind) {
      // The casts require kind to match the model. A nonzero kind paired with a
      // FilterItemNoneViewModel throws ClassCastException here.
      default: {
        FilterMenuEpoxyController.onFilterClick(this.controller, this.filterModel, (FilterItemViewModel)model,
            (FilterItemView)parentView, view, n);
        return;
      }
      case 0:
        FilterMenuEpoxyController.onFilterNoneClick(this.controller, this.filterModel,
            (FilterItemNoneViewModel)model, (FilterItemNoneView)parentView, view, n);
        return;
    }
  }
}
