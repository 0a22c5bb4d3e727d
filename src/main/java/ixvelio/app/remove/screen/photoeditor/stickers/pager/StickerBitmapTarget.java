/*
 * Adapts a Glide load to a plain function call, passing each bitmap Glide delivers to the given
 * callback.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import callbacks.BitmapCallback;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StickerBitmapTarget extends CustomTarget<Bitmap> {
    public final Function1 callback;

    public StickerBitmapTarget(BitmapCallback bitmapCallback) {
        super();
        this.callback = bitmapCallback;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The transition argument is ignored, so the bitmap is handed over as soon as Glide has
        // it.
        callback.invoke(bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

}
