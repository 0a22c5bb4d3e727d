/*
 * Coroutine body that reads the numbered result image from the assets, decodes it and scales it
 * with BitmapUtils.scaleBitmap using 1200, mirroring the demo-image loader except for the file
 * prefix. create builds a new instance carrying the same dependencies and index, and invoke runs
 * it at once; the result is the scaled bitmap, or null if opening the asset fails.
 */
package app.belrotro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.billing.BitmapUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.IOException;
import java.io.InputStream;

public final class LoadResultImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelvaVelDependencies dependencies;
    public final int index;

    public LoadResultImageContinuation(VelvaVelDependencies velvaVelDependencies, int index, Continuation continuation) {
        super(2, continuation);
        this.dependencies = velvaVelDependencies;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps each run's continuation separate; the first argument is
        // ignored.
        return new LoadResultImageContinuation(this.dependencies, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadResultImageContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = null;
        try {
            // For index 2 the asset path is velvavel/images/super_earse_result_2.webp; an absent
            // asset throws IOException and the method returns null.
            InputStream resultStream = this.dependencies.context.getAssets().open("velvavel/images/super_earse_result_" + this.index + ".webp");
            Bitmap resultBitmap = BitmapFactory.decodeStream(resultStream);
            Bitmap bitmap2 = BitmapUtils.scaleBitmap(resultBitmap, 1200);
            return bitmap2;
        } catch (IOException unused) {
            return bitmap;
        }
    }
}
