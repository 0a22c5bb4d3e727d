/*
 * Holds no views: bindView only rejects a null item view, since the loading row binds nothing.
 */
package app.gallery.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends EpoxyHolder {
    @Override
    public final void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
