/*
 * Supplies one row of an Epoxy list that shows a text style. It creates an AddTextAllStyleItemView
 * in code and feeds it three values: a TextItem, a selected flag and a click listener. After the
 * controller adds the model, one of the bind methods copies the fields onto the view.
 * handlePostBind then calls refreshViews, so the view redraws from the values just set. equals and
 * hashCode decide whether Epoxy treats two models as the same, and the item must be marked as
 * assigned before the model can be added.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import ixvelio.app.remove.melvovan.screen.editor.common.TextItem;

public final class AddTextAllStyleItemModel extends EpoxyModel implements GeneratedModel {

	public TextItem item_TextItem;
	/**
	 * Bit 0 records that the item was assigned, and addTo rejects the model while that bit is
	 * clear; no other bit is read here.
	 */
	public final BitSet assignedFlags = new BitSet(3);
	public boolean itemSelected_Boolean;
	public android.view.View.OnClickListener clickListener_OnClickListener;

	/**
	 * The model is registered with the controller before the required-item check runs. A model
	 * without an item therefore fails with IllegalStateException as it is added, not later when it
	 * is bound.
	 */
	@Override
	public final void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
		if (!assignedFlags.get(0)) {
			throw new IllegalStateException("A value is required for setItem");
		}
	}

	@Override
	public final int getViewType() {
		return 0;
	}

	/**
	 * The view spans the parent's full width (-1, MATCH_PARENT) and wraps its content in height
	 * (-2, WRAP_CONTENT).
	 */
	@Override
	public final View buildView(ViewGroup parent) {
		Context context = parent.getContext();
		View view = new AddTextAllStyleItemView(context, null);
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
		return view;
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder holder, Object data, int position) {
		AddTextAllStyleItemView view = (AddTextAllStyleItemView) data;
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * This runs after bind, so refreshViews sees the listener, selection and item that bind just
	 * pushed.
	 */
	@Override
	public final void handlePostBind(Object object, int position) {
		AddTextAllStyleItemView view = (AddTextAllStyleItemView) object;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
		view.refreshViews();
	}

	@Override
	public final int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public final void bind(Object object) {
		AddTextAllStyleItemView view = (AddTextAllStyleItemView) object;
		view.setClickListener(clickListener_OnClickListener);
		view.setItemSelected(itemSelected_Boolean);
		view.setItem(item_TextItem);
	}

	/**
	 * If the previous model is of another type, every field is pushed. Otherwise only fields that
	 * differ are set, and the listener counts as changed only when it goes from null to non-null
	 * or back.
	 */
	@Override
	public final void bind(Object object, EpoxyModel previousModel) {
		AddTextAllStyleItemView view = (AddTextAllStyleItemView) object;
		if (!(previousModel instanceof AddTextAllStyleItemModel)) {
			view.setClickListener(clickListener_OnClickListener);
			view.setItemSelected(itemSelected_Boolean);
			view.setItem(item_TextItem);
			return;
		}
		AddTextAllStyleItemModel that = (AddTextAllStyleItemModel) previousModel;
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
			view.setClickListener(clickListener_OnClickListener);
		}
		if (itemSelected_Boolean != that.itemSelected_Boolean) {
			view.setItemSelected(itemSelected_Boolean);
		}
		if (item_TextItem != null ? !item_TextItem.equals(that.item_TextItem) : that.item_TextItem != null) {
			view.setItem(item_TextItem);
		}
	}

	/**
	 * Clears the listener so a recycled view keeps no reference to the old callback.
	 */
	@Override
	public final void unbind(Object object) {
		AddTextAllStyleItemView view = (AddTextAllStyleItemView) object;
		view.setClickListener(null);
	}

	@Override
	public final EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * Returns the whole span count, so the row fills a full line in a grid layout.
	 */
	@Override
	public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
		return totalSpanCount;
	}

	/**
	 * Listeners are compared only by presence, so two models holding different non-null listeners
	 * are equal here.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AddTextAllStyleItemModel)) return false;
		if (!super.equals(o)) return false;
		AddTextAllStyleItemModel that = (AddTextAllStyleItemModel) o;
		if (item_TextItem != null ? !item_TextItem.equals(that.item_TextItem) : that.item_TextItem != null) return false;
		if (itemSelected_Boolean != that.itemSelected_Boolean) return false;
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// 28629151 is 31^5
		int result = super.hashCode() * 28629151;
		// Example: with super hash h, a null item, selected true and a listener set, the result is
		// ((h*31^5 + 0)*31 + 1)*31 + 1, and int overflow simply wraps.
		result = result + (item_TextItem != null ? item_TextItem.hashCode() : 0);
		result = 31 * result + (itemSelected_Boolean ? 1 : 0);
		result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "AddTextAllStyleItemViewModel_{"
				+ "item_TextItem=" + item_TextItem
				+ ", itemSelected_Boolean=" + itemSelected_Boolean
				+ ", clickListener_OnClickListener=" + clickListener_OnClickListener
				+ "}"
				+ super.toString();
	}
}
