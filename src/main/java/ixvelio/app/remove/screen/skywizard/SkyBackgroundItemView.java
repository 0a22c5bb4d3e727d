/*
 * Card view for one sky background choice. The constructor inflates a layout into the card and
 * gathers five child views into a binding, and the setters only store state. Nothing shows until
 * updateUi runs: it loads the background's thumbnail with Coil, shows its name, switches the
 * selection, filter and loading indicators, and installs the stored click listener. The photo
 * background must be set before updateUi, or getPhotoBackground throws.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.EditorMenuLayerBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import kotlin.LazyKt;
import ixvelio.app.remove.R;
import ixvelio.app.remove.data.PhotoBackground;
import androidx.viewbinding.ViewBindings;

public final class SkyBackgroundItemView extends CardView {
    /**
     * Holds the filter, image, loading, selected and title views that the constructor looked up.
     */
    public final EditorMenuLayerBinding binding;

    public boolean itemSelected;
    public boolean loading;

    public PhotoBackground photoBackground;
    public View.OnClickListener clickListener;

    /**
     * The rotate animation is built on first access through getLoadingAnimation and reused
     * afterwards.
     */
    public final Lazy loadingAnimation = LazyKt.lazy(RevertCancelAction.LOADING_ANIMATION);

    public SkyBackgroundItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.sky_background_item_view, this);

        // The children are looked up one after another, and id is updated before each lookup, so
        // when one is missing the exception below names exactly that id.
        final View rootView = this;
        int id = R.id.filter;
        final ImageView filter = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (filter != null) {
            id = R.id.image_view;
            final ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.loading;
                final ImageView loading = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (loading != null) {
                    id = R.id.selected_view;
                    final View selectedView = ViewBindings.findChildViewById(rootView, id);
                    if (selectedView != null) {
                        id = R.id.title;
                        final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            binding = new EditorMenuLayerBinding(rootView, filter, imageView, loading, selectedView, title, 12);
                            // Card elevation and corner radius come from dimension resources
                            // rounded to whole pixels.
                            setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                            setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                            return;
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Throws UninitializedPropertyAccessException until setPhotoBackground has been called.
     */
    public final PhotoBackground getPhotoBackground() {
        var photoBackground = this.photoBackground;
        if (photoBackground != null) return photoBackground;
        Intrinsics.throwUninitializedPropertyAccessException("photoBackground");
        throw null;
    }

    public final void setPhotoBackground(final PhotoBackground photoBackground) {
        // A null background is rejected with an exception, so a bind must supply a non-null one.
        Intrinsics.checkNotNullParameter(photoBackground, "<set-?>");
        this.photoBackground = photoBackground;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Only stored here; the card starts using it the next time updateUi runs.
     */
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Like setLoading, this only stores the flag, and the views show it after updateUi.
     */
    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }

    public final void setLoading(boolean z) {
        this.loading = z;
    }

    private final RotateAnimation getLoadingAnimation() {
        return (RotateAnimation) loadingAnimation.getValue();
    }

    /**
     * Applies all stored state to the child views. Each call queues a new Coil request that loads
     * the thumbnail URL into the image view.
     */
    public final void updateUi() {
        var binding = this.binding;
        ShapeableImageView imageView = (ShapeableImageView) binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        String thumbnailUrl = getPhotoBackground().getThumbnailUrl();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(thumbnailUrl);
        imageRequestBuilder.target(imageView);
        imageLoader.enqueue(imageRequestBuilder.build());
        TextView title = (TextView) binding.title;
        title.setText(getPhotoBackground().getName());
        title.setSelected(this.itemSelected);
        View selectedView = binding.selectedView;
        Intrinsics.checkNotNullExpressionValue(selectedView, "selectedView");
        // 0 is View.VISIBLE and 8 is View.GONE.
        selectedView.setVisibility(this.itemSelected ? 0 : 8);
        ImageView filter = (ImageView) binding.filter;
        Intrinsics.checkNotNullExpressionValue(filter, "filter");
        // The filter shows only for a selected item that is not loading. For example,
        // selected=true with loading=true hides it while the spinner shows.
        filter.setVisibility((this.itemSelected && !this.loading) ? 0 : 8);
        ImageView loading = (ImageView) binding.loading;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        loading.setVisibility(this.loading ? 0 : 8);
        // Starting or clearing the animation on every update keeps the spinner in step with the
        // loading flag when views are reused.
        if (this.loading) {
            loading.startAnimation(getLoadingAnimation());
        } else {
            loading.clearAnimation();
        }
        // Applied last from the stored field; a null listener leaves the card with none.
        setOnClickListener(clickListener);
    }
}
