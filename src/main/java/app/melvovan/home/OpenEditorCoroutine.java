/*
 * Builds an editor template from the cutout held in the fragment view model's removedImage, then
 * starts the activity from PaywallIntents with it. The template takes the cutout's bounding-box
 * aspect ratio, one concept made from the cutout, and the current time in milliseconds as its
 * title. It also gets a background image sized from the picture when a Uri was given and a resized
 * copy of it could be made. If no cutout is present, no template is built and nothing is started.
 * invoke makes a fresh instance and runs invokeSuspend once; the body has no suspension point, so
 * it finishes within that call.
 */
package app.melvovan.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Size;

import app.util.IxveLioUtils;

import app.billing.BitmapUtils;
import app.billing.RemoteConfigManager;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ixvelio.app.remove.data.RemoveBgConfig;
import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.data.template.Image;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

import kotlin.jvm.functions.Function2;

import app.cutout.CutoutViewModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import app.intents.PaywallIntents;

public final class OpenEditorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CutoutHomeFragment this$0;
    public final Uri $uri;
    /**
     * Passed unchanged into the intent together with editorOption.
     */
    public final boolean $premium;
    public final boolean $editorOption;

    public OpenEditorCoroutine(CutoutHomeFragment cutoutHomeFragment, Uri uri, boolean premium, boolean editorOption, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cutoutHomeFragment;
        this.$uri = uri;
        this.$premium = premium;
        this.$editorOption = editorOption;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenEditorCoroutine(this.this$0, this.$uri, this.$premium, this.$editorOption, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OpenEditorCoroutine coroutine = (OpenEditorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CutoutViewModel viewModel = this.this$0.getViewModel();
        // Null when no cutout is held; then template stays null and the method only returns.
        RemovedImageData removedImageData = (RemovedImageData) viewModel.removedImage.getValue();
        Template template = null;
        if (removedImageData != null) {
            Rect originBox = removedImageData.getOriginBox();
            int width = originBox.width();
            int height = originBox.height();
            // Uses the raw pixel size of the cutout's origin box; for example, a 400 by 300 box
            // gives AspectRatio(400, 300).
            AspectRatio aspect = new AspectRatio(width, height);
            Concept concept = com.bumptech.glide.c_2.C0(removedImageData, aspect);
            String title = String.valueOf(System.currentTimeMillis());
            Uri uri = this.$uri;
            Background bg2 = null;
            if (uri != null) {
                Rect originBox2 = removedImageData.getOriginBox();
                int w11 = originBox2.width();
                int h11 = originBox2.height();
                AspectRatio aspect2 = new AspectRatio(w11, h11);
                RemoteConfigManager instance = RemoteConfigManager.INSTANCE;
                RemoveBgConfig config = RemoteConfigManager.getRemoveBgConfig();
                // Remote config supplies two dimensions. The premium one is used when
                // IxveLioUtils.blockUntilDone() returns true and the free one otherwise, and the
                // chosen value is the size passed to copyResized.
                int dimen = IxveLioUtils.blockUntilDone() ? config.getPremiumDimension() : config.getFreeDimension();
                Uri copy = viewModel.imageStore.copyResized(uri, dimen);
                // If no resized copy is made, bg2 stays null and the template is still built, just
                // without a background.
                if (copy != null) {
                    String path = copy.getPath();
                    Bitmap loadBitmap = BitmapUtils.loadBitmap(path == null ? "" : path);
                    // Fit the picked background around the cutout's aspect ratio
                    Size fitSizeOutside = com.bumptech.glide.c_2.g0((float) loadBitmap.getWidth() / loadBitmap.getHeight(), aspect2.getWidth(), aspect2.getHeight());
                    String path2 = copy.getPath();
                    // The image keeps the copy's file path and takes the fitted width and height
                    // as floats.
                    Image img = new Image(path2, null, (float) fitSizeOutside.getWidth(), (float) fitSizeOutside.getHeight());
                    bg2 = new Background(null, img, null, null, null, null);
                }
            }
            List concepts = CollectionsKt.listOf(concept);
            template = new Template(title, null, null, null, null, null, null, aspect, bg2, concepts, null);
        }
        if (template != null) {
            Context context = this.this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Intent intent = PaywallIntents.createIntent(context, template, this.$premium, this.$editorOption);
            this.this$0.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
