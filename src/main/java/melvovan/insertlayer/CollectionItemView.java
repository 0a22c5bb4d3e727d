/*
 * Acts as the ConstraintLayout host for one collection image. It inflates a layout, finds the pro
 * badge and the main image, and wraps them in a SubMenuGraphicBinding. The Epoxy model stores url,
 * requirePro and listener in its fields during bind and reads them back in handlePostBind to drive
 * the badge, the image load and clicks. If either child is missing from the layout, construction
 * throws a NullPointerException that names it.
 */
package melvovan.insertlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.SubMenuGraphicBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class CollectionItemView extends ConstraintLayout {
    public final SubMenuGraphicBinding binding;
    public OnClickListener clickListener;
    public boolean requirePro;
    public String url;

    public CollectionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_collection_item_view, this);
        // id follows the lookup in progress, so if the badge is found but the image is not, the
        // error names the image id.
        int id = R.id.im_pro;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.im_pro);
        if (imageView != null) {
            id = com.karumi.dexter.R.id.image;
            // The image id comes from a different R class than the badge id, so both must resolve
            // to views in this layout.
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(this, com.karumi.dexter.R.id.image);
            if (shapeableImageView != null) {
                this.binding = new SubMenuGraphicBinding(this, imageView, shapeableImageView, 2);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        }
    }

    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getRequirePro() {
        return this.requirePro;
    }

    /**
     * Non-null getter: throws if setUrl was never called.
     */
    public final String getUrl() {
        String url = this.url;
        if (url != null) {
            return url;
        }
        Intrinsics.throwUninitializedPropertyAccessException("url");
        throw null;
    }

    /**
     * Only stores the listener; the model's handlePostBind applies it to the view.
     */
    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setRequirePro(boolean requirePro) {
        this.requirePro = requirePro;
    }

    public final void setUrl(String url) {
        // Throws at once on null, so a null url fails during bind.
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
