/*
 * Supplies the "see all" row of an Epoxy list. Its view is a HomeNavigator with the
 * add_text_style_see_all_item_view layout inflated into it, and the model's only field is a click
 * listener. bind stores the listener on the view through setClickListener, and handlePostBind then
 * reads it back and installs it as the view's OnClickListener. This model adds no required-field
 * check of its own in addTo.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class AddTextShowAllItemModel extends EpoxyModel implements GeneratedModel {

	public android.view.View.OnClickListener clickListener_OnClickListener;

	@Override
	public final void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public final int getViewType() {
		return 0;
	}

	/**
	 * The layout is inflated with the new view as its parent, and the code checks that tv_text
	 * exists. If it is missing, a NullPointerException naming the resource is thrown, so a broken
	 * layout fails while the view is built. The TextView found here is not kept.
	 */
	@Override
	public final View buildView(ViewGroup parent) {
		Context context = parent.getContext();
		HomeNavigator __epoxy_view = new HomeNavigator(context, null);
		LayoutInflater.from(context).inflate(R.layout.add_text_style_see_all_item_view, __epoxy_view);
		if ((TextView) ViewBindings.findChildViewById(__epoxy_view, R.id.tv_text) == null) {
			String message = "Missing required view with ID: ".concat(__epoxy_view.getResources().getResourceName(R.id.tv_text));
			throw new NullPointerException(message);
		}
		__epoxy_view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
		return __epoxy_view;
	}

	@Override
	public final void handlePreBind(EpoxyViewHolder holder, Object data, int position) {
		HomeNavigator __epoxy_view = (HomeNavigator) data;
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * Because this runs after bind, the listener just stored on the view becomes its real click
	 * handler.
	 */
	@Override
	public final void handlePostBind(Object object, int position) {
		HomeNavigator __epoxy_view = (HomeNavigator) object;
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
		__epoxy_view.setOnClickListener(__epoxy_view.getClickListener());
	}

	@Override
	public final int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public final void bind(Object object) {
		HomeNavigator __epoxy_view = (HomeNavigator) object;
		__epoxy_view.setClickListener(clickListener_OnClickListener);
	}

	/**
	 * A previous model of another type forces the listener to be set. Otherwise it is set only
	 * when its presence changes, so one non-null listener replacing another is not pushed here.
	 */
	@Override
	public final void bind(Object object, EpoxyModel previousModel) {
		HomeNavigator __epoxy_view = (HomeNavigator) object;
		if (!(previousModel instanceof AddTextShowAllItemModel)) {
			__epoxy_view.setClickListener(clickListener_OnClickListener);
			return;
		}
		AddTextShowAllItemModel that = (AddTextShowAllItemModel) previousModel;
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
			__epoxy_view.setClickListener(clickListener_OnClickListener);
		}
	}

	/**
	 * Clears the listener field stored on the view when the row is recycled.
	 */
	@Override
	public final void unbind(Object object) {
		HomeNavigator __epoxy_view = (HomeNavigator) object;
		__epoxy_view.setClickListener(null);
	}

	@Override
	public final EpoxyModel id(long id) {
		super.id(id);
		return this;
	}

	/**
	 * Returns the full span count, so the row occupies an entire line in a grid.
	 */
	@Override
	public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
		return totalSpanCount;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AddTextShowAllItemModel)) return false;
		if (!super.equals(o)) return false;
		AddTextShowAllItemModel that = (AddTextShowAllItemModel) o;
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;
		return true;
	}

	/**
	 * Example: with super hash h, the result is h*31^5 + 1 when a listener is set and h*31^5 when
	 * it is null.
	 */
	@Override
	public final int hashCode() {
		// 28629151 is 31^5
		return super.hashCode() * 28629151 + (clickListener_OnClickListener != null ? 1 : 0);
	}

	@Override
	public final String toString() {
		return "AddTextShowAllItemViewModel_{"
				+ "clickListener_OnClickListener=" + clickListener_OnClickListener
				+ "}"
				+ super.toString();
	}
}
