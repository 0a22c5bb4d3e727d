/*
 * A rounded, elevated card for one background photo in the picker list. The constructor inflates
 * photo_item_view and requires three child views: the image and two selection backgrounds. It
 * fails with the resource name of the first one that is missing. PhotoItemViewModel sets the URL,
 * type, selection and click listener through the setters and reads them back when it binds.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ColorItemBinding;
import ixvelio.app.remove.R;

public final class PhotoItemView extends CardView {
    /**
     * Built once in the constructor and used by the Epoxy model to load the thumbnail and toggle
     * the selection views.
     */
    public final ColorItemBinding binding;

    /**
     * Only stored by the setter; PhotoItemViewModel.handlePostBind attaches it to the card.
     */
    public View.OnClickListener clickListener;

    public PhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this);
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.image_view;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if (imageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.findChildViewById(this, R.id.selected_bg1);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.findChildViewById(this, R.id.selected_bg2);
                if (selectedBg2 != null) {
                    binding = new ColorItemBinding(this, imageView, selectedBg1, selectedBg2);
                    // Pixel sizes come from dimension resources, so they scale with screen
                    // density.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Acts like a lateinit property: it throws UninitializedPropertyAccessException if read before
     * setPhotoType.
     */
    public final PhotoGroup getPhotoType() {
        PhotoGroup photo = this.photoType;
        if (photo != null) {
            return photo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoType");
        throw null;
    }

    /**
     * Throws if read before setPhotoUrl has given it a value.
     */
    public final String getPhotoUrl() {
        String string = this.photoUrl;
        if (string != null) {
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoUrl");
        throw null;
    }

    /**
     * handlePostBind calls this, so the thumbnail URL must be set before binding finishes, or this
     * throws.
     */
    public final String getThumbnailUrl() {
        String string = this.thumbnailUrl;
        if (string != null) {
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("thumbnailUrl");
        throw null;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stores the flag; the selection backgrounds are shown or hidden later by the model's
     * handlePostBind.
     */
    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setPhotoType(PhotoGroup photoType) {
        // Rejects null, which keeps the getter's uninitialized check meaningful.
        Intrinsics.checkNotNullParameter(photoType, "<set-?>");
        this.photoType = photoType;
    }

    public final void setPhotoUrl(String photoUrl) {
        Intrinsics.checkNotNullParameter(photoUrl, "<set-?>");
        this.photoUrl = photoUrl;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        Intrinsics.checkNotNullParameter(thumbnailUrl, "<set-?>");
        this.thumbnailUrl = thumbnailUrl;
    }

    public String photoUrl;

    public String thumbnailUrl;

    public PhotoGroup photoType;

    public boolean itemSelected;
}
