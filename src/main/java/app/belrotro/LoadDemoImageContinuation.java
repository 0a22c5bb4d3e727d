/*
 * Coroutine body that loads one numbered demo image from the app's assets, decodes it with
 * BitmapFactory and scales it through BitmapUtils.scaleBitmap with 1200. create copies the
 * dependencies and index into a fresh instance for each run, and invoke starts that instance's
 * invokeSuspend, which returns the bitmap or null when the asset cannot be opened.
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

public final class LoadDemoImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelvaVelDependencies dependencies;
    public final int index;

    public LoadDemoImageContinuation(VelvaVelDependencies velvaVelDependencies, int index, Continuation continuation) {
        super(2, continuation);
        this.dependencies = velvaVelDependencies;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDemoImageContinuation(this.dependencies, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit.INSTANCE is passed as the resume value because the body runs from its start with no
        // earlier result.
        return ((LoadDemoImageContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap bitmap = null;
        try {
            // For index 3 this opens velvavel/images/super_earse_demo_3.webp; a missing file
            // throws IOException, which ends the call with null.
            InputStream demoImageStream = this.dependencies.context.getAssets().open("velvavel/images/super_earse_demo_" + this.index + ".webp");
            Bitmap demoBitmap = BitmapFactory.decodeStream(demoImageStream);
            Bitmap bitmap2 = BitmapUtils.scaleBitmap(demoBitmap, 1200);
            return bitmap2;

        } catch (IOException unused) {
            return bitmap;
        }

    }
}
