/*
 * Supplies one compact style row of an Epoxy list, backed by an AddTextStyleItemView built in
 * code. The model holds a TextItem, a selected flag and a click listener. Binding copies these
 * onto the view, fully or only where they differ from the previous model, and handlePostBind calls
 * refreshViews so the view shows them. The item must be marked in assignedFlags before add, and
 * equals and hashCode over the same three fields drive Epoxy's diffing.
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

public final class AddTextItemModel extends EpoxyModel implements GeneratedModel {

	public TextItem item_TextItem;
	/**
	 * Only bit 0, the item, is checked, in addTo.
	 */
	public final BitSet assignedFlags = new BitSet(3);
	public boolean itemSelected_Boolean;
	public android.view.View.OnClickListener clickListener_OnClickListener;

	/**
	 * The model is added first and checked afterwards. A missing item raises IllegalStateException
	 * when the model is added to the controller.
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
	 * Both width and height wrap content (-2), so the row is as wide as its text rather than as
	 * wide as the parent.
	 */
	@Override
	public final View buildView(ViewGroup parent) {
		Context context = parent.getContext();
		View view = new AddTextStyleItemView(context, null);
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
		return view;
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder holder, Object data, int position) {
		AddTextStyleItemView __epoxy_view = (AddTextStyleItemView) data;
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * The model state is validated once more and the view is then redrawn from the values bind
	 * stored.
	 */
	@Override
	public final void handlePostBind(Object object, int position) {
		AddTextStyleItemView __epoxy_view = (AddTextStyleItemView) object;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
		__epoxy_view.refreshViews();
	}

	@Override
	public final int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public final void bind(Object object) {
		AddTextStyleItemView __epoxy_view = (AddTextStyleItemView) object;
		__epoxy_view.setClickListener(clickListener_OnClickListener);
		__epoxy_view.setItemSelected(itemSelected_Boolean);
		__epoxy_view.setItem(item_TextItem);
	}

	/**
	 * When the previous model has another class, all three fields are pushed. Otherwise each field
	 * is set only when it differs, with the listener compared by null-ness alone.
	 */
	@Override
	public final void bind(Object object, EpoxyModel previousModel) {
		AddTextStyleItemView __epoxy_view = (AddTextStyleItemView) object;
		if (!(previousModel instanceof AddTextItemModel)) {
			__epoxy_view.setClickListener(clickListener_OnClickListener);
			__epoxy_view.setItemSelected(itemSelected_Boolean);
			__epoxy_view.setItem(item_TextItem);
			return;
		}
		AddTextItemModel that = (AddTextItemModel) previousModel;
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
			__epoxy_view.setClickListener(clickListener_OnClickListener);
		}
		if (itemSelected_Boolean != that.itemSelected_Boolean) {
			__epoxy_view.setItemSelected(itemSelected_Boolean);
		}
		if (item_TextItem != null ? !item_TextItem.equals(that.item_TextItem) : that.item_TextItem != null) {
			__epoxy_view.setItem(item_TextItem);
		}
	}

	/**
	 * Dropping the listener on unbind keeps a recycled view from holding the old callback.
	 */
	@Override
	public final void unbind(Object object) {
		AddTextStyleItemView __epoxy_view = (AddTextStyleItemView) object;
		__epoxy_view.setClickListener(null);
	}

	@Override
	public final EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * Asks for every span, so in a grid the row takes a whole line even though the view wraps its
	 * width.
	 */
	@Override
	public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
		return totalSpanCount;
	}

	/**
	 * Item equality uses TextItem.equals, the flag by value and the listener only by presence.
	 */
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AddTextItemModel)) return false;
		if (!super.equals(o)) return false;
		AddTextItemModel that = (AddTextItemModel) o;
		if (item_TextItem != null ? !item_TextItem.equals(that.item_TextItem) : that.item_TextItem != null) return false;
		if (itemSelected_Boolean != that.itemSelected_Boolean) return false;
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// 28629151 is 31^5
		int result = super.hashCode() * 28629151;
		// Example: super hash h, an item with hash k, selected false and no listener give (h*31^5
		// + k)*31*31, with overflow wrapping.
		result = result + (item_TextItem != null ? item_TextItem.hashCode() : 0);
		result = 31 * result + (itemSelected_Boolean ? 1 : 0);
		result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "AddTextItemViewModel_{"
				+ "item_TextItem=" + item_TextItem
				+ ", itemSelected_Boolean=" + itemSelected_Boolean
				+ ", clickListener_OnClickListener=" + clickListener_OnClickListener
				+ "}"
				+ super.toString();
	}
}
