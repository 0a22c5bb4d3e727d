/*
 * Epoxy model that shows one restyle choice: a thumbnail loaded from styleThumbnail and a text
 * label, with clickListener set on the card. A selected state is shown by an overlay, a tick icon
 * and label colors. Binding goes through bindView on a SelectableThumbnailHolder made by b().
 * equals and hashCode cover the thumbnail, the label and the selected flag, but only whether a
 * click listener is present. Swapping one listener for another therefore does not count as a model
 * change. The pre-bind and post-bind hooks check that the model was not changed after it was added
 * to a controller.
 */
package app.restyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import reflect.KProperty;

import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.p0_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.z_2;
import com.bumptech.glide.d_2;
import com.google.android.material.imageview.ShapeableImageView;

import app.util.LazyValue;

import compat.ContextColors;
import compat.DrawingDefaults;

import request.ImageRequestBuilder;
import request.ImageRequestDefaults;

import runtime.Intrinsics;

import ixvelio.app.remove.R;

import imageloader.ImageLoader;
import imageloader.ImageLoaderBuilder;
import imageloader.ImageLoaderFactory;

public final class RestyleItemModel extends k0 implements q0_2 {
    /**
     * Used as the image request's data; null is compared and hashed like any other value.
     */
    public String styleThumbnail;
    /**
     * Must be set before binding, because bindView throws if it is still null.
     */
    public CharSequence label;
    public boolean selected;

    /**
     * Only whether it is present, not which listener it is, enters equals and hashCode.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void a(d0_2 holder) {
        // Both binding entry points cast to SelectableThumbnailHolder and delegate to bindView, so
        // a holder of any other type throws ClassCastException.
        bindView((SelectableThumbnailHolder) holder);
    }

    @Override
    public final void addTo(z_2 controller) {
        controller.addInternal(this);
        // Adds the model through addInternal first, then runs addWithDebugValidation on the same
        // controller.
        addWithDebugValidation(controller);
    }

    @Override
    public final d0_2 b() {
        return new SelectableThumbnailHolder();
    }

    @Override
    public final void bind(Object obj) {
        bindView((SelectableThumbnailHolder) obj);
    }

    public final void bindView(SelectableThumbnailHolder selectableThumbnailHolder) {
        Intrinsics.checkNotNullParameter(selectableThumbnailHolder, "holder");
        KProperty[] kPropertyArr = SelectableThumbnailHolder.$$delegatedProperties;
        // Views come from the holder's delegated properties, indexed by the property array: 0 is
        // the card container, 1 the thumbnail, 2 the selected background and 3 the tick icon.
        ShapeableImageView shapeableImageView = (ShapeableImageView) selectableThumbnailHolder.thumbnail.getValue(selectableThumbnailHolder, kPropertyArr[1]);
        String str = this.styleThumbnail;
        LazyValue container$delegate = selectableThumbnailHolder.container;
        Context context = ((CardView) container$delegate.getValue(selectableThumbnailHolder, kPropertyArr[0])).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // A derived loader that shows the anime drawable as placeholder
        ImageLoader imageLoader = ImageLoaderFactory.getImageLoader(context);
        // A new loader is built on every bind from the context's shared loader, with its defaults
        // copied to carry the placeholder. The placeholder is mutated so that later changes to it
        // do not reach other users of the same drawable.
        ImageLoaderBuilder loaderBuilder = new ImageLoaderBuilder(imageLoader);
        Drawable placeholder = d_2.h0(R.drawable.anime, loaderBuilder.applicationContext);
        loaderBuilder.defaults = ImageRequestDefaults.copy(loaderBuilder.defaults, null, placeholder.mutate(), 0, 32255);
        loaderBuilder.prepare();
        ImageLoader placeholderLoader = loaderBuilder.build();
        ImageRequestBuilder requestBuilder = new ImageRequestBuilder(shapeableImageView.getContext());
        // The thumbnail string is the request data and the ShapeableImageView is the target;
        // enqueue starts the load without waiting for it.
        requestBuilder.data = str;
        requestBuilder.target(shapeableImageView);
        placeholderLoader.enqueue(requestBuilder.build());
        TextView textView = (TextView) selectableThumbnailHolder.getLabel();
        CharSequence charSequence = this.label;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("label");
            throw null;
        }
        textView.setText(charSequence);
        FrameLayout frameLayout = (FrameLayout) selectableThumbnailHolder.selectedBackground.getValue(selectableThumbnailHolder, kPropertyArr[2]);
        int tickVisibility = 0;
        // 0 is View.VISIBLE and 8 is View.GONE, so the overlay and the tick are shown only when
        // the model is selected.
        frameLayout.setVisibility(!this.selected ? 8 : 0);
        ImageView imageView = (ImageView) selectableThumbnailHolder.tickIcon.getValue(selectableThumbnailHolder, kPropertyArr[3]);
        if (!this.selected) {
            tickVisibility = 8;
        }
        imageView.setVisibility(tickVisibility);
        if (this.selected) {
            ((TextView) selectableThumbnailHolder.getLabel()).setTextColor(-1);
            View labelView = selectableThumbnailHolder.getLabel();
            Context context2 = ((CardView) container$delegate.getValue(selectableThumbnailHolder, kPropertyArr[0])).getContext();
            Object lock = DrawingDefaults.LOCK;
            labelView.setBackgroundColor(ContextColors.getColor(context2, R.color.blue_500));
        } else {
            TextView textView3 = (TextView) selectableThumbnailHolder.getLabel();
            Context context3 = ((TextView) selectableThumbnailHolder.getLabel()).getContext();
            Object lock2 = DrawingDefaults.LOCK;
            textView3.setTextColor(ContextColors.getColor(context3, R.color.gray));
            ((TextView) selectableThumbnailHolder.getLabel()).setBackgroundColor(0);
        }
        ((CardView) container$delegate.getValue(selectableThumbnailHolder, kPropertyArr[0])).setOnClickListener(this.clickListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RestyleItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RestyleItemModel restyleItemModel = (RestyleItemModel) obj;
        restyleItemModel.getClass();
        String str = this.styleThumbnail;
        if (str == null) {
            if (restyleItemModel.styleThumbnail != null) {
                return false;
            }
        } else if (!str.equals(restyleItemModel.styleThumbnail)) {
            return false;
        }
        CharSequence charSequence = this.label;
        if (charSequence == null) {
            if (restyleItemModel.label != null) {
                return false;
            }
        } else if (!charSequence.equals(restyleItemModel.label)) {
            return false;
        }
        if (this.selected != restyleItemModel.selected) {
            return false;
        }
        return (this.clickListener == null) == (restyleItemModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_epx_restyle_item;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the factor 31. selected and listener presence add 1 or 0,
        // matching what equals compares.
        int hashCode = super.hashCode() * 28629151;
        String str = this.styleThumbnail;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        CharSequence charSequence = this.label;
        return ((((hashCode2 + (charSequence != null ? charSequence.hashCode() : 0)) * 31) + (this.selected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final i0_2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "RestyleView_{styleThumbnail=" + this.styleThumbnail + ", label=" + ((Object) this.label) + ", selected=" + this.selected + ", clickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        // Nothing is reset on unbind; the next bind overwrites every view property set in
        // bindView.
        SelectableThumbnailHolder selectableThumbnailHolder = (SelectableThumbnailHolder) obj;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        SelectableThumbnailHolder selectableThumbnailHolder = (SelectableThumbnailHolder) obj;
        // The message names the phase being checked, here the end of bind, while the pre-bind hook
        // covers the time between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(p0_2 viewHolder, Object obj, int position) {
        SelectableThumbnailHolder selectableThumbnailHolder = (SelectableThumbnailHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
