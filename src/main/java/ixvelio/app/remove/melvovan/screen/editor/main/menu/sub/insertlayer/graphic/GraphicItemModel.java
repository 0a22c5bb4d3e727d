/*
 * Epoxy model that carries one graphic tile's image URL, pro flag and click listener into a
 * GraphicItemView it builds in code. bind copies the fields into the view, only the changed ones
 * when the previous model is also a GraphicItemModel. handlePostBind then reads them back from the
 * view to queue a Coil image load, show or hide the pro badge and attach the listener. equals and
 * hashCode cover the same fields for diffing, with the listener counted only by presence. The pre-
 * and post-bind hooks check that the model was not mutated after being added.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import app.binding.SubMenuGraphicBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.remove.R;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;

public final class GraphicItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * addTo throws unless bit 0 is set, with a message naming setUrl; other bits are not read
     * here.
     */
    public final BitSet requiredFlags = new BitSet(3);
    public String url;
    public boolean requirePro = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The model is added and validated before the flag check, so a missing URL fails after the
        // add.
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setUrl");
        }
    }

    @Override
    public final void bind(Object obj) {
        GraphicItemView view = (GraphicItemView) obj;
        view.setRequirePro(this.requirePro);
        view.setClickListener(this.clickListener);
        view.setUrl(this.url);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the whole span count gives each tile a full row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int urlHash;
        int hashCode = super.hashCode() * 28629151;
        String str = this.url;
        int listenerHash = 0;
        if (str != null) {
            urlHash = str.hashCode();
        } else {
            urlHash = 0;
        }
        // A null url contributes 0, requirePro adds 1 or 0, and the listener adds 1 only when
        // present, matching equals.
        int result = (((hashCode + urlHash) * 31) + (this.requirePro ? 1 : 0)) * 31;
        if (this.clickListener != null) {
            listenerHash = 1;
        }
        return result + listenerHash;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "GraphicItemViewModel_{url_String=" + this.url + ", requirePro_Boolean=" + this.requirePro + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    /**
     * Clearing the listener on unbind stops a recycled view from reporting clicks for its old
     * model.
     */
    @Override
    public final void unbind(Object obj) {
        ((GraphicItemView) obj).setClickListener(null);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        GraphicItemView view = (GraphicItemView) obj;
        // With no comparable previous model every field is pushed, as in the one-argument bind.
        if (!(previousModel instanceof GraphicItemModel)) {
            view.setRequirePro(this.requirePro);
            view.setClickListener(this.clickListener);
            view.setUrl(this.url);
            return;
        }
        GraphicItemModel graphicItemModel = (GraphicItemModel) previousModel;
        boolean pro = this.requirePro;
        if (pro != graphicItemModel.requirePro) {
            view.setRequirePro(pro);
        }
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Listener changes are detected only between set and unset, as in equals.
        if ((listener == null) != (graphicItemModel.clickListener == null)) {
            view.setClickListener(listener);
        }
        String str = this.url;
        String str2 = graphicItemModel.url;
        // A URL change from null to a value, or between different strings, calls setUrl; equal
        // strings skip it.
        if (str != null ? !str.equals(str2) : str2 != null) {
            view.setUrl(this.url);
        }
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View view = new GraphicItemView(context, null);
        // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height, so a tile spans its cell's width.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean urlEqual;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GraphicItemModel)) {
            return false;
        }
        // Base model state is compared first; differing base state makes models unequal regardless
        // of fields.
        if (!super.equals(obj)) {
            return false;
        }
        GraphicItemModel graphicItemModel = (GraphicItemModel) obj;
        String str2 = this.url;
        if (str2 != null) {
            urlEqual = str2.equals(graphicItemModel.url);
        } else {
            urlEqual = graphicItemModel.url == null;
        }
        if (!urlEqual || this.requirePro != graphicItemModel.requirePro || (this.clickListener == null) != (graphicItemModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void handlePostBind(Object obj, int i) {
        GraphicItemView view = (GraphicItemView) obj;
        // Fails if the model's hash changed between being added and the end of this bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        SubMenuGraphicBinding binding = view.binding;
        ImageView imageView = (ImageView) binding.itemList;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        // getUrl throws when bind never supplied a URL, so this must follow bind.
        String url = view.getUrl();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(imageView.getContext());
        request.data(url);
        request.target(imageView);
        // The placeholder stays visible until the image loads or if loading fails.
        request.placeholder(R.drawable.ic_image_place_holder);
        imageLoader.enqueue(request.build());
        View proBadge = (ImageView) binding.categoryList;
        Intrinsics.checkNotNullExpressionValue(proBadge, "imPro");
        boolean pro = view.requirePro;
        // 0 is VISIBLE and 8 is GONE, so a non-pro tile's badge takes no layout space at all.
        proBadge.setVisibility(pro ? 0 : 8);
        // A null listener, as after unbind or when none was set, clears the view's click handler.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        // Same mutation check as post-bind, run before binding begins.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
