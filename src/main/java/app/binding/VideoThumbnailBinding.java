/*
 * Holds the views of several layouts behind four View fields and a type tag, from a player item
 * built by bind to the layouts that the trailing getters serve. Two constructors take type from
 * the caller; the rest fix it at 7, 10, 11, 12 or 13. bind looks up the thumbnail, its background
 * and a PlayerView in that order and throws on the first missing one. The getters at the end
 * reinterpret the four fields for particular layouts through unchecked casts.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.VelvaVelSwitchView;
import ixvelio.app.remove.melvovan.customview.SearchView;
import androidx.viewbinding.ViewBinding;
import util.ViewUtils;

public final class VideoThumbnailBinding implements ViewBinding {
    // Identifies which layout this binding was created for.
    public final int type;
    public final View root;
    public final View thumbnail;
    public final View thumbnailBackground;
    public final View videoView;

    /**
     * Type comes from the caller; bind passes 8.
     */
    public VideoThumbnailBinding(View root, View thumbnail, View thumbnailBackground, View videoView, int type) {
        this.type = type;
        this.root = root;
        this.thumbnail = thumbnail;
        this.thumbnailBackground = thumbnailBackground;
        this.videoView = videoView;
    }

    /**
     * Same fields as the first constructor, with typed parameters in another order; a call matches
     * it only when the second argument is a FrameLayout and the fourth an ImageView.
     */
    public VideoThumbnailBinding(View root, FrameLayout thumbnailBackground, View videoView, ImageView thumbnail, int type) {
        this.type = type;
        this.root = root;
        this.thumbnailBackground = thumbnailBackground;
        this.videoView = videoView;
        this.thumbnail = thumbnail;
    }

    public VideoThumbnailBinding(View root, TextView thumbnail, LinearLayout videoView, LinearLayout thumbnailBackground) {
        type = 13;
        this.root = root;
        this.thumbnail = thumbnail;
        this.videoView = videoView;
        this.thumbnailBackground = thumbnailBackground;
    }

    /**
     * Type 10 takes its root second, after a plain View stored as thumbnail.
     */
    public VideoThumbnailBinding(View thumbnail, ConstraintLayout root, LinearLayout videoView, LinearLayout thumbnailBackground) {
        type = 10;
        this.thumbnail = thumbnail;
        this.root = root;
        this.videoView = videoView;
        this.thumbnailBackground = thumbnailBackground;
    }

    /**
     * Type 7 stores an EpoxyRecyclerView as root, so its root is reached through getRcvCollection
     * rather than getRoot.
     */
    public VideoThumbnailBinding(LinearLayout videoView, EpoxyRecyclerView root, EpoxyRecyclerView thumbnail, SearchView thumbnailBackground) {
        type = 7;
        this.videoView = videoView;
        this.root = root;
        this.thumbnail = thumbnail;
        this.thumbnailBackground = thumbnailBackground;
    }

    public VideoThumbnailBinding(ConstraintLayout root, FrameLayout thumbnailBackground, ImageView thumbnail, VelvaVelSwitchView videoView) {
        type = 11;
        this.root = root;
        this.thumbnailBackground = thumbnailBackground;
        this.thumbnail = thumbnail;
        this.videoView = videoView;
    }

    /** The object remover's suggestion card (ViewBindingMapper.SuggestionViewBinder): image, root, title. */
    public VideoThumbnailBinding(ConstraintLayout root, ImageView thumbnail, View videoView, TextView thumbnailBackground) {
        type = 12;
        this.root = root;
        this.thumbnail = thumbnail;
        this.videoView = videoView;
        this.thumbnailBackground = thumbnailBackground;
    }

    public static VideoThumbnailBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.thumbnail;
        // Each lookup is null-checked before the next one runs, so id ends up naming the first
        // view that came back null.
        ImageView thumbnail = (ImageView) ViewUtils.findChildView(R.id.thumbnail, rootView);
        if (thumbnail != null) {
            id = R.id.thumbnail_background;
            View thumbnailBackground = ViewUtils.findChildView(R.id.thumbnail_background, rootView);
            if (thumbnailBackground != null) {
                id = R.id.videoView;
                PlayerView videoView = (PlayerView) ViewUtils.findChildView(R.id.videoView, rootView);
                if (videoView != null) {
                    // Java overload resolution picks the first constructor here, since the second
                    // would need a FrameLayout as the second argument.
                    return new VideoThumbnailBinding((ConstraintLayout) rootView, thumbnail, thumbnailBackground, videoView, 8);
                }
            }
        }
        // Reached when any lookup failed; getResourceName turns the tracked id into its full
        // resource name for the message.
        String n = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(n));
    }

    /**
     * Every branch casts root, so the call returns only when the stored root is a
     * ConstraintLayout. That holds by parameter type for 10, 11 and 12, and for bind's type 8.
     */
    public final ConstraintLayout getRoot() {
        int type = this.type;
        View root = this.root;
        switch (type) {
            case 0:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 11:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /** editor_sub_menu_stock_fragment (type 7): the collection list. */
    public final EpoxyRecyclerView getRcvCollection() {
        // Plain casts with no check of type; on a binding of another layout they throw
        // ClassCastException or hand back an unrelated view of a compatible class.
        return (EpoxyRecyclerView) root;
    }

    /** editor_sub_menu_stock_fragment (type 7): the photo grid. */
    public final EpoxyRecyclerView getRcvPhoto() {
        return (EpoxyRecyclerView) thumbnail;
    }

    /** editor_sub_menu_stock_fragment (type 7): the search bar. */
    public final SearchView getSearchView() {
        return (SearchView) thumbnailBackground;
    }

    /** template_list_white_item_view (type 17): the preview container. */
    public final FrameLayout getContainer() {
        return (FrameLayout) thumbnail;
    }

    /** template_list_white_item_view (type 17): the title. */
    public final TextView getTitle() {
        return (TextView) thumbnailBackground;
    }

    /** template_list_white_item_view (type 17): the thumbnail image. */
    public final ImageView getViewThumbnail() {
        return (ImageView) videoView;
    }
}
