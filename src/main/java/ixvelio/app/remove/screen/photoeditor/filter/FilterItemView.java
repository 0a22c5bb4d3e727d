/*
 * Card for one filter choice, showing a thumbnail image, a progress spinner, a selection marker, a
 * settings icon and a title. The setters only store values. updateUi, called from
 * FilterItemViewModel's post-bind step, applies them all at once: it sizes the card, sets the
 * title text, bolds it when selected, loads the thumbnail from the URI, and toggles the marker,
 * settings icon and spinner. The item must be set before updateUi runs, because updateUi reads its
 * title resource.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.EditorMenuLayerBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class FilterItemView extends CardView {
    public View.OnClickListener clickListener;
    public final EditorMenuLayerBinding binding;
    public boolean itemSelected;
    public FilterItem item;
    public boolean shouldShowSetting;
    public Uri uri;

    public FilterItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates into the card itself. missingId follows each lookup in the order image,
        // progress, selected marker, setting, title, so the exception names the first child
        // missing.
        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_view, (ViewGroup) this);
        int missingId = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, missingId);
        if (imageView != null) {
            missingId = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, missingId);
            if (progressBar != null) {
                missingId = R.id.selected_view;
                View selectedView = ViewBindings.findChildViewById(this, missingId);
                if (selectedView != null) {
                    missingId = R.id.setting;
                    ImageView settingView = (ImageView) ViewBindings.findChildViewById(this, missingId);
                    if (settingView != null) {
                        missingId = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(this, missingId);
                        if (textView != null) {
                            // The binding keeps all five children for updateUi, which reaches them
                            // on every call.
                            this.binding = new EditorMenuLayerBinding(this, imageView, progressBar, selectedView, settingView, textView, 4);
                            setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                            setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    private final ImageView getSnapPhotoFilterView() {
        ImageView imageView = (ImageView) this.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
        return imageView;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final FilterItem getItem() {
        FilterItem filterItem = this.item;
        if (filterItem != null) {
            return filterItem;
        }
        // Reached only when setItem has never run, so updateUi throws
        // UninitializedPropertyAccessException for an unset item.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final boolean getShouldShowSetting() {
        return this.shouldShowSetting;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(FilterItem filterItem) {
        // Rejects null, so the model's item must be non-null by the time it binds.
        Intrinsics.checkNotNullParameter(filterItem, "<set-?>");
        this.item = filterItem;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setShouldShowSetting(boolean shouldShowSetting) {
        this.shouldShowSetting = shouldShowSetting;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }


    /**
     * Needs layout params to exist, as buildView provides, and needs setItem to have run. It
     * reapplies every stored field on each call.
     */
    public final void updateUi() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The fixed filter-option size replaces the wrap-content params set at build time.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        EditorMenuLayerBinding editorMenuLayerBinding = this.binding;
        TextView textView = (TextView) editorMenuLayerBinding.title;
        FilterItem filterItem = getItem();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The title comes from the item's string resource, not from a stored string.
        String textString = context.getString(filterItem.titleRes);
        Intrinsics.checkNotNullExpressionValue(textString, "getString(...)");
        textView.setText(textString);
        // Style 1 is Typeface.BOLD and 0 is NORMAL, so only the selected item's title is bold.
        textView.setTypeface(null, this.itemSelected ? 1 : 0);
        getSnapPhotoFilterView().setImageURI(this.uri);
        ((TextView) editorMenuLayerBinding.title).setSelected(this.itemSelected);
        View viewSelectedView = editorMenuLayerBinding.selectedView;
        Intrinsics.checkNotNullExpressionValue(viewSelectedView, "selectedView");
        // 0 is View.VISIBLE and 8 is View.GONE, so the marker shows only for the selected item.
        viewSelectedView.setVisibility(this.itemSelected ? 0 : 8);
        ImageView imageView = (ImageView) editorMenuLayerBinding.setting;
        Intrinsics.checkNotNullExpressionValue(imageView, "setting");
        // The settings icon appears only when shouldShowSetting is true.
        imageView.setVisibility(this.shouldShowSetting ? 0 : 8);
        ProgressBar progressBar = (ProgressBar) editorMenuLayerBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress");
        // The spinner shows while no thumbnail URI is set and hides as soon as one is.
        progressBar.setVisibility(this.uri == null ? 0 : 8);
        // Replaces the card's listener on every call. A null stored listener removes click
        // handling.
        setOnClickListener(this.clickListener);
    }
}
