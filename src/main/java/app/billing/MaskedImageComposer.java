/*
 * Coroutine body that builds an edited image and saves it. It loads the large temp image and
 * scales it, then trims a scaled copy of the given bitmap to the union of the mask layers. The
 * temp image is drawn beneath, and the result is saved as JPEG under the app name. The output size
 * is the temp image's bounds capped by the quality level. It returns the save result, or null when
 * the temp image or a bitmap step yields null or saving throws.
 */
package app.billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.karumi.dexter.R;

import java.util.List;

import app.lanrivel.QualityLevel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ixvelio.app.remove.data.SaveImageResult;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import timber.log.Timber;

public final class MaskedImageComposer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List layers;
    public final QualityLevel qualityLevel;
    public final Bitmap bitmap;
    public final EditorDependencies dependencies;

    public MaskedImageComposer(EditorDependencies processor, Bitmap bitmap, List list, QualityLevel qualityLevel, Continuation continuation) {
        super(2, continuation);
        dependencies = processor;
        this.bitmap = bitmap;
        layers = list;
        this.qualityLevel = qualityLevel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SaveImageResult saveToGallery;
        int maxSize;
        int width;
        int height;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<String> list = layers;
        EditorDependencies editorDependencies = dependencies;
        // getClass here only forces a NullPointerException if the reference is null.
        editorDependencies.getClass();
        QualityLevel qualityLevel = this.qualityLevel;
        // Only HIGH caps the size at its maxSize; any other level leaves it uncapped, so the
        // output keeps the temp image's own dimensions.
        if (qualityLevel == QualityLevel.HIGH) {
            maxSize = qualityLevel.maxSize;
        } else {
            maxSize = Integer.MAX_VALUE;
        }
        BitmapUtils bitmapUtils = editorDependencies.imageProcessor;
        bitmapUtils.getClass();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the temp image's dimensions without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(BitmapUtils.getLargeTempImagePath(), options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        float aspectRatio = (float) outWidth / outHeight;

        // Wide images cap the width and derive the height; square and tall images cap the height.
        // For example, 3000x2000 with a cap of 1200 gives ratio 1.5, width 1200 and height 800.
        if (aspectRatio > 1.0f) {
            width = Math.min(outWidth, maxSize);
            height = (int) (((float) width) / aspectRatio);
        } else {
            height = Math.min(outHeight, maxSize);
            width = (int) (((float) height) * aspectRatio);
        }
        // The temp image is loaded again in full and scaled with the same cap to form the
        // background; a null result ends the method with null.
        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(BitmapUtils.loadBitmap(BitmapUtils.getLargeTempImagePath()), maxSize);
        Context context = editorDependencies.context;

        Bitmap createBitmap = null;
        if (scaleBitmap != null) {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                // A mutable ARGB_8888 copy is scaled to the output size, leaving the caller's
                // bitmap untouched.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                if (copy != null) {
                    createBitmap = Bitmap.createScaledBitmap(copy, width, height, true);
                    if (createBitmap != null) {
                        Bitmap createBitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap2);
                        Paint paint = new Paint();
                        // The scaled edited bitmap is the destination that the mask trims.
                        canvas.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
                        // Keep only the parts covered by the mask layers
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        Bitmap bitmap2 = null;
                        try {
                            Bitmap createBitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Canvas canvas2 = new Canvas(createBitmap3);
                            // Anti-aliased paint; each layer is loaded from its string and scaled
                            // to the output size, so the mask alpha is the union of all layer
                            // alphas.
                            Paint paint2 = new Paint(1);
                            for (String str : list) {
                                canvas2.drawBitmap(Bitmap.createScaledBitmap(com.bumptech.glide.c_2.A0(context, str), width, height, true), 0.0f, 0.0f, paint2);
                            }

                            bitmap2 = createBitmap3;

                        } catch (Exception e) {
                            // A failure while building the mask is only logged; bitmap2 stays
                            // null, the DST_IN step is skipped, and the whole edited bitmap is
                            // kept.
                            Timber.Forest.e(e);
                        }
                        if (bitmap2 != null) {
                            // DST_IN keeps destination pixels only where the mask has alpha,
                            // scaling their alpha by it.
                            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
                        }
                        // Draw the original image underneath the masked result
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                        // DST_OVER paints the background only where the masked result is
                        // transparent or partly transparent.
                        canvas.drawBitmap(scaleBitmap, 0.0f, 0.0f, paint);
                        createBitmap = createBitmap2;
                    }
                    // Null here only when createScaledBitmap returned null.
                    if (createBitmap == null) {
                        return null;
                    }
                    try {
                        String string = context.getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                        bitmapUtils.getClass();
                        // The app name string is passed as the second argument; any exception is
                        // logged and turned into a null result.
                        saveToGallery = BitmapUtils.saveImage(createBitmap, string, compressFormat);
                    } catch (Exception e2) {
                        Timber.Forest.e(e2);
                        saveToGallery = null;
                    }
                    return saveToGallery;
                }
            }
        }
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create rebuilds the lambda with the same captured values, and invoke runs the body
        // directly because it never suspends.
        return ((MaskedImageComposer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaskedImageComposer(dependencies, bitmap, layers, qualityLevel, continuation);
    }
}
