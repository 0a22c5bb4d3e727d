/*
 * Image helpers that share the application context and a BitmapUtils with the save jobs. blur runs
 * a RenderScript intrinsic synchronously on the caller's thread, while saveTempPng and
 * loadFromPath move their work onto the IO dispatcher through withContext and suspend the caller
 * until the job returns.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class ImageProcessor {
    public final Context context;
    public final BitmapUtils bitmapUtils;

    public ImageProcessor(Application application, BitmapUtils bitmapUtils) {
        this.context = application;
        this.bitmapUtils = bitmapUtils;
    }

    // Blurs the bitmap in place; the blur radius is strength / 100 * 25.
    public static final void blur(ImageProcessor processor, Bitmap bitmap, float strength) {
        // The division is in floats, so strength 40 gives radius 10, 50 gives 12.5 and 100 gives
        // 25.
        float radius = strength / 100 * 25;
        RenderScript script = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            // Each native object is created before the next step uses it, and the finally block
            // destroys whichever ones exist, even when a later step throws.
            script = RenderScript.create(processor.context);
            input = Allocation.createFromBitmap(script, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            output = Allocation.createTyped(script, input.getType());
            blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
            blur.setRadius(radius);
            blur.setInput(input);
            blur.forEach(output);
            // The blurred output is copied back over the same bitmap that supplied the input
            // allocation.
            output.copyTo(bitmap);
        } finally {
            if (script != null) {
                script.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
    }

    public static Object saveTempPng(ImageProcessor processor, Bitmap bitmap, Continuation continuation) {
        // The result is whatever SavePngJob returns, delivered once the IO work completes.
        return BuildersKt.withContext(Dispatchers.getIO(), new SavePngJob(processor, bitmap, "", null), continuation);
    }

    public final Object loadFromPath(String str, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadBitmapJob(this, str, null), continuation);
    }
}
