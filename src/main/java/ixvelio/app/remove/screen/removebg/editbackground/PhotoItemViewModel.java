/*
 * Epoxy model that puts one PhotoItemView into a controller-driven list. It copies the URLs, photo
 * group, selection flag and click listener onto the view. When the previous model was also a photo
 * model, it pushes only the values that changed. After binding, it loads the thumbnail through
 * Coil, shows or hides the selection backgrounds and attaches the click listener. equals and
 * hashCode cover the same properties, with the listener compared only by whether it is null, so
 * Epoxy's diffing treats a new listener object as no change.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ColorItemBinding;

import java.util.BitSet;

public final class PhotoItemViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 is photoUrl, bit 1 thumbnailUrl and bit 2 photoType, checked by addTo.
     */
    public final BitSet assignedFlags;

    public WrappedEpoxyModelClickListener clickListener;

    public boolean itemSelected;

    public PhotoGroup photoType;

    public String photoUrl;

    public String thumbnailUrl;

    public PhotoItemViewModel() {
        assignedFlags = new BitSet(5);
        itemSelected = false;
        clickListener = null;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        BitSet bitSet = this.assignedFlags;
        if (!bitSet.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoUrl");
        } else if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for setThumbnailUrl");
        } else if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for setPhotoType");
        }
    }

    @Override
    public final void bind(Object obj) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        photoItemView.setPhotoUrl(this.photoUrl);
        photoItemView.setThumbnailUrl(this.thumbnailUrl);
        photoItemView.setClickListener(this.clickListener);
        photoItemView.setItemSelected(this.itemSelected);
        photoItemView.setPhotoType(this.photoType);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        // A previous model of another type shares no state with this one, so every value is set.
        if (!(previousModel instanceof PhotoItemViewModel)) {
            photoItemView.setPhotoUrl(this.photoUrl);
            photoItemView.setThumbnailUrl(this.thumbnailUrl);
            photoItemView.setClickListener(this.clickListener);
            photoItemView.setItemSelected(this.itemSelected);
            photoItemView.setPhotoType(this.photoType);
            return;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) previousModel;
        String str = this.photoUrl;
        if (str == null ? photoItemViewModel.photoUrl != null : !str.equals(photoItemViewModel.photoUrl)) {
            photoItemView.setPhotoUrl(this.photoUrl);
        }
        String str2 = this.thumbnailUrl;
        if (str2 == null ? photoItemViewModel.thumbnailUrl != null : !str2.equals(photoItemViewModel.thumbnailUrl)) {
            photoItemView.setThumbnailUrl(this.thumbnailUrl);
        }
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Only a change between null and non-null is pushed. A different non-null listener is not
        // rebound here, which matches equals.
        if ((listener == null) != (photoItemViewModel.clickListener == null)) {
            photoItemView.setClickListener(listener);
        }
        boolean z = this.itemSelected;
        if (z != photoItemViewModel.itemSelected) {
            photoItemView.setItemSelected(z);
        }
        // photoType is compared last, and both the equal and the both-null cases return early.
        PhotoGroup photo = this.photoType;
        PhotoGroup photo2 = photoItemViewModel.photoType;
        if (photo != null) {
            if (photo.equals(photo2)) {
                return;
            }
        } else if (photo2 == null) {
            return;
        }
        photoItemView.setPhotoType(this.photoType);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        PhotoItemView photoItemView = new PhotoItemView(context, null);
        photoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return photoItemView;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PhotoItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) o;
        String str = this.photoUrl;
        String str2 = photoItemViewModel.photoUrl;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        String str3 = this.thumbnailUrl;
        String str4 = photoItemViewModel.thumbnailUrl;
        if (str3 != null) {
            if (!str3.equals(str4)) {
                return false;
            }
        } else if (str4 != null) {
            return false;
        }
        PhotoGroup photo = this.photoType;
        PhotoGroup photo2 = photoItemViewModel.photoType;
        if (photo != null) {
            if (!photo.equals(photo2)) {
                return false;
            }
        } else if (photo2 != null) {
            return false;
        }
        if (this.itemSelected != photoItemViewModel.itemSelected) {
            return false;
        }
        // Two models with different non-null listeners still count as equal.
        return (this.clickListener == null) == (photoItemViewModel.clickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returning the total span count makes each item fill a whole row in a grid.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ColorItemBinding colorItemBinding = photoItemView.binding;
        ShapeableImageView shapeableImageView = colorItemBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "imageView");
        String thumbnailUrl = photoItemView.getThumbnailUrl();
        ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
        // Coil loads the thumbnail asynchronously and sets it on the image view as its target.
        requestBuilder.data(thumbnailUrl);
        requestBuilder.target(shapeableImageView);
        imageLoader.enqueue(requestBuilder.build());
        View view = colorItemBinding.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(view, "selectedBg1");
        // Both selection backgrounds follow the flag: 0 is VISIBLE and 8 is GONE.
        view.setVisibility(photoItemView.itemSelected ? 0 : 8);
        View view2 = colorItemBinding.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(view2, "selectedBg2");
        view2.setVisibility(photoItemView.itemSelected ? 0 : 8);
        photoItemView.setOnClickListener(photoItemView.clickListener);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        PhotoItemView photoItemView = (PhotoItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power, and each later field adds a further factor of 31,
        // following the usual 31-based hash pattern.
        int hashCode = (super.hashCode() * 28629151) + (this.photoUrl != null ? this.photoUrl.hashCode() : 0);
        String str = this.thumbnailUrl;
        int i = (hashCode * 31) + (str != null ? str.hashCode() : 0);
        PhotoGroup photo = this.photoType;
        return (31 * ((31 * ((i * 31) + (photo != null ? photo.hashCode() : 0))) + (this.itemSelected ? 1 : 0))) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        return "PhotoItemViewModel_{photoUrl_String=" + this.photoUrl + ", thumbnailUrl_String=" + this.thumbnailUrl + ", photoType_Photo=" + this.photoType + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final void unbind(Object obj) {
        ((PhotoItemView) obj).setClickListener(null);
    }
}
