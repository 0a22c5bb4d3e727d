package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import callbacks.BitmapCallback;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * Hands the loaded bitmap to the callback; clearing the load has no effect here.
 */
public final class StickerBitmapTarget extends CustomTarget {
    public final Function1 callback;

    public StickerBitmapTarget(BitmapCallback bitmapCallback) {
        super(0);
        this.callback = bitmapCallback;
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is assumed to be a Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        callback.invoke(bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

}
