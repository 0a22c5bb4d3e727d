/*
 * Finds the view with id ivImage in the inflated item view and keeps it as imageView for the
 * snap-image model. The not-null check throws if no view has that id, so imageView is non-null
 * once bindView returns.
 */
package app.gallery.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class SnapImageViewHolder extends EpoxyHolder {
    public ImageView imageView;

    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.ivImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The cast expects the ivImage view to be an ImageView.
        this.imageView = (ImageView) findViewById;
    }
}
