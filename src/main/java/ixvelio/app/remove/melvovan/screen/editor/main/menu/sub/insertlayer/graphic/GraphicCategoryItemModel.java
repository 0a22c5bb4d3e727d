/*
 * Epoxy model that carries one category row's title, image URL, selected flag and click listener
 * into a CategoryItemView it builds in code. bind copies the fields into the view, only the
 * changed ones when the previous model is of the same type. handlePostBind then reads them back
 * from the view to queue a Coil image load, set the title text, mark selection and attach the
 * listener. equals and hashCode cover the same four fields so the controller can diff models. The
 * pre- and post-bind hooks check that the model was not mutated after it was added.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import databinding.SubMenuCategoryBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.remove.R;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;

public final class GraphicCategoryItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * addTo throws unless bit 0 is set, with a message naming setTitle; the other bits are not
     * read here.
     */
    public final BitSet requiredFlags = new BitSet(4);
    public String title;
    public String url = null;
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        // The model is registered and validated before the flag check, so a missing title fails
        // after the add has already happened.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final void bind(Object obj) {
        CategoryItemView view = (CategoryItemView) obj;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setTitle(this.title);
        view.setUrl(this.url);
    }

    @Override
    public final int getDefaultLayout() {
        // Views always come from buildView, so there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count makes every category occupy a full row of a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int titleHash;
        // Null title or url contribute 0, and the listener contributes only 1 or 0 for set or
        // unset, matching what equals compares.
        int hashCode = super.hashCode() * 28629151;
        String str = this.title;
        int urlHash = 0;
        if (str != null) {
            titleHash = str.hashCode();
        } else {
            titleHash = 0;
        }
        int result = (hashCode + titleHash) * 31;
        String str2 = this.url;
        if (str2 != null) {
            urlHash = str2.hashCode();
        }
        return ((((result + urlHash) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "GraphicCategoryItemViewModel_{title_String=" + this.title + ", url_String=" + this.url + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Clearing the listener on unbind keeps a recycled view from firing a click for the model it
     * no longer shows.
     */
    @Override
    public final void unbind(Object obj) {
        ((CategoryItemView) obj).setClickListener(null);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        CategoryItemView view = (CategoryItemView) obj;
        // Without a comparable previous model every field is pushed, exactly as in the
        // one-argument bind.
        if (!(previousModel instanceof GraphicCategoryItemModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setTitle(this.title);
            view.setUrl(this.url);
            return;
        }
        GraphicCategoryItemModel graphicCategoryItemModel = (GraphicCategoryItemModel) previousModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Listeners are compared by presence only, the same rule equals and hashCode use.
        if ((listener == null) != (graphicCategoryItemModel.clickListener == null)) {
            view.setClickListener(listener);
        }
        boolean selected = this.itemSelected;
        if (selected != graphicCategoryItemModel.itemSelected) {
            view.setItemSelected(selected);
        }
        String str = this.title;
        String str2 = graphicCategoryItemModel.title;
        // Null-safe comparison: "Shapes" against "Shapes" or null against null skips the setter;
        // "Shapes" against null calls it.
        if (!(str != null ? str.equals(str2) : str2 == null)) {
            view.setTitle(this.title);
        }
        String str3 = this.url;
        String str4 = graphicCategoryItemModel.url;
        if (str3 != null ? !str3.equals(str4) : str4 != null) {
            view.setUrl(this.url);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View view = new CategoryItemView(viewGroup.getContext());
        // -2 is WRAP_CONTENT for both width and height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean titleEqual;
        boolean urlEqual;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GraphicCategoryItemModel)) {
            return false;
        }
        // The base class comparison runs first, so models differing in base state are unequal even
        // with identical fields.
        if (!super.equals(obj)) {
            return false;
        }
        GraphicCategoryItemModel graphicCategoryItemModel = (GraphicCategoryItemModel) obj;
        String str3 = this.title;
        if (str3 != null) {
            titleEqual = str3.equals(graphicCategoryItemModel.title);
        } else {
            titleEqual = graphicCategoryItemModel.title == null;
        }
        if (!titleEqual) {
            return false;
        }
        String str4 = this.url;
        if (str4 != null) {
            urlEqual = str4.equals(graphicCategoryItemModel.url);
        } else {
            urlEqual = graphicCategoryItemModel.url == null;
        }
        if (!urlEqual || this.itemSelected != graphicCategoryItemModel.itemSelected || (this.clickListener == null) != (graphicCategoryItemModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        CategoryItemView view = (CategoryItemView) obj;
        // Fails if the model's hash changed between adding it to the controller and finishing this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        SubMenuCategoryBinding binding = view.binding;
        ImageView imageView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        // The URL is read from the view, not the model, so this only works after bind has copied
        // it over.
        String str = view.url;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(str);
        request.target(imageView);
        // The placeholder shows until Coil delivers the image or if the load fails.
        request.placeholder(R.drawable.ic_ixvelio_place_holder);
        imageLoader.enqueue(request.build());
        // getTitle throws if bind never set a title, so this step depends on bind running first.
        binding.title.setText(view.getTitle());
        boolean selected = view.itemSelected;
        // Selection is expressed through the root view's selected state, so drawable state
        // selectors can style it.
        binding.root.setSelected(selected);
        // The listener goes on the whole view; a null listener from unbind or an unset model
        // clears it.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // Same mutation check as post-bind, catching changes made before binding starts.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
