package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.billing.BitmapUtils;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

/**
 * Holds a lazily created value built from the context, so nothing is created until first access.
 */
public final class FilterLazyHolder {
    public final Lazy navigationLazy;
    public final Context context;

    public FilterLazyHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.navigationLazy = LazyKt.lazy(new androidx.navigation.compose.q_2(context, 7));
    }

    /** The shared GPUImage that renders the thumbnails, created on first use. */
    public final GPUImage getNavigation() {
        return (GPUImage) this.navigationLazy.getValue();
    }

    public final void setImage(Bitmap bitmap) {
        getNavigation().setImage(bitmap);
    }

    /**
     * Renders the held image through the item's filter and saves it as a temp PNG named after the
     * item's title; null when rendering or saving fails, so one broken filter only loses its
     * thumbnail.
     */
    public final Uri createThumbnail(FilterItem item) {
        Bitmap bitmap = null;
        try {
            GPUImage image = getNavigation();
            image.setFilter(item.filter);
            bitmap = image.getBitmapWithFilterApplied();
        } catch (Exception ex) {
        }
        if (bitmap == null) {
            return null;
        }
        String label = this.context.getString(item.titleRes);
        String filePath = BitmapUtils.saveTempBitmapPath(bitmap, "temp_editor_filter_thumb_".concat(label), Bitmap.CompressFormat.PNG);
        return filePath != null ? Uri.fromFile(new File(filePath)) : null;
    }
}
