/*
 * Exports the current passport preview and opens the editor with it. It reads the preview bitmap
 * from the activity's view model and the PassportTemplate from the launching intent. The preview
 * is drawn with the given transform onto a bitmap shaped to the template's aspect ratio and saved
 * as a temporary PNG. When a URI comes back, NorviTraEditorActivity is started with that URI as
 * data and with the current intent's extras.
 */
package app.norvitra;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.billing.BitmapUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.util.IxveLioUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import ixvelio.app.remove.norvitra.data.PassportTemplate;
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo;
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity;
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity;

public final class SaveExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorviTraEditorPreviewActivity this$0;
    public final NorviTraLayerTransformInfo $transform;

    public SaveExportCoroutine(NorviTraEditorPreviewActivity norviTraEditorPreviewActivity, NorviTraLayerTransformInfo norviTraLayerTransformInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = norviTraEditorPreviewActivity;
        this.$transform = norviTraLayerTransformInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveExportCoroutine(this.this$0, this.$transform, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveExportCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NorviTraEditorPreviewViewModel toolViewModel = this.this$0.getToolViewModel();
        Intent intent = this.this$0.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Parcelable parcelableExtra = intent.getParcelableExtra("KEY_TEMPLATE");
        // KEY_TEMPLATE must be present. Without it the not-null check throws, even when there is
        // no preview to export.
        Intrinsics.checkNotNull(parcelableExtra);
        PassportTemplate passportTemplate = (PassportTemplate) parcelableExtra;
        // getClass throws if getToolViewModel returned null.
        toolViewModel.getClass();
        NorviTraLayerTransformInfo norviTraLayerTransformInfo = this.$transform;
        Intrinsics.checkNotNullParameter(norviTraLayerTransformInfo, "transform");
        Bitmap value = (Bitmap) toolViewModel.bitmapState.getValue();
        Uri uri = null;
        // With no preview bitmap, no file is written and no activity is started.
        if (value != null) {
            // Output keeps the preview width and takes the template's aspect ratio
            int width = value.getWidth();
            // For a 700-pixel-wide preview and a 35 by 45 template, scale is 20 and the output is
            // 700 by 900.
            float scale = width / passportTemplate.getWidth();
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, (int) (passportTemplate.getHeight() * scale), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
            // The preview is drawn into the new bitmap through drawBitmapWithTransform, using the
            // layer transform.
            IxveLioUtils.drawBitmapWithTransform(value, new Canvas(bitmapCreateBitmap), norviTraLayerTransformInfo);
            // A null URI from saveTempBitmap skips the editor launch below.
            uri = BitmapUtils.saveTempBitmap(bitmapCreateBitmap, null, Bitmap.CompressFormat.PNG);
        }
        if (uri != null) {
            Intent editorIntent = new Intent(this.this$0, (Class<?>) NorviTraEditorActivity.class);
            editorIntent.setData(uri);
            Bundle extras = this.this$0.getIntent().getExtras();
            if (extras != null) {
                // The extras came from this activity's intent, so KEY_TEMPLATE reaches the editor
                // along with the rest.
                editorIntent.putExtras(extras);
            }
            this.this$0.startActivity(editorIntent);
        }
        return Unit.INSTANCE;
    }
}
