/*
 * A one-shot coroutine body that loads the item's image and hands it to the view. invoke builds a
 * fresh instance through create and runs invokeSuspend. invokeSuspend reads the item's uri through
 * load and passes the bitmap to setWrapperBitmap only when one was decoded. load picks the stream
 * source from the uri's scheme. It turns a missing stream, any Exception and bytes that
 * BitmapFactory cannot decode into null.
 */
package app.melvovan.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;

/**
 * Loads the image of an image layer (ImageMenuItemView.bindItem) from its uri (a file, a content
 * uri, a plain path or a web address) and hands it to the layer view; a uri that does not load
 * leaves the layer empty.
 */
public final class ImageItemLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorMenuImageItem $item;
    public final ImageMenuItemView this$0;

    public ImageItemLoadCoroutine(EditorMenuImageItem item, ImageMenuItemView view, Continuation continuation) {
        // Arity 2: the scope and the continuation that invoke receives.
        super(2, continuation);
        this.$item = item;
        this.this$0 = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImageItemLoadCoroutine(this.$item, this.this$0, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance from create, which reuses the captured item and view
        // and ignores the scope argument.
        return ((ImageItemLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if the resumed result is a failure; the first run passes Unit, so this
        // returns.
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = load(this.this$0.getContext(), this.$item.getUri());
        // A null bitmap skips the update, so whatever the view already shows stays.
        if (bitmap != null) {
            this.this$0.setWrapperBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }

    private static Bitmap load(Context context, Uri uri) {
        String scheme = uri.getScheme();
        try {
            InputStream in;
            // With no scheme, the whole uri string is used as a filesystem path, e.g.
            // "/sdcard/a.png".
            if (scheme == null) {
                in = new java.io.FileInputStream(new File(uri.toString()));
            } else if (scheme.equals("http") || scheme.equals("https")) {
                in = new URL(uri.toString()).openStream();
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
            // openInputStream may return null, which is handled like any other load failure.
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closes the stream whether decodeStream returned a bitmap, returned null or
                // threw.
                in.close();
            }
        } catch (Exception e) {
            // Missing files, I/O or network errors and malformed URLs all end here as null; Errors
            // such as OutOfMemoryError are not Exceptions and still propagate.
            return null;
        }
    }
}
