/*
 * Receives the result of a Coil image request for the sky layer. It reports loading through one
 * callback on start, failure and success. On success it puts the drawable into the editor's sky
 * image view and then hands it to a second callback. In SkyWizardStateApplier the loading callback
 * is SkyWizardActivityLambda code 2 and the success callback is code 1.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.drawable.Drawable;
import coil.target.Target;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SkyWizardImageCallback implements Target {
    public final SkyWizardEditorView editorView;

    public final Function1 loadingCallback;

    public final Function1 successCallback;

    public SkyWizardImageCallback(SkyWizardEditorView skyWizardEditorView, SkyWizardActivityLambda skyWizardActivityLambda, SkyWizardActivityLambda skyWizardActivityLambda2) {
        this.editorView = skyWizardEditorView;
        this.loadingCallback = skyWizardActivityLambda;
        this.successCallback = skyWizardActivityLambda2;
    }

    @Override
    public final void onStart(Drawable drawable) {
        this.loadingCallback.invoke(Boolean.TRUE);
    }

    @Override
    public final void onError(Drawable drawable) {
        this.loadingCallback.invoke(Boolean.FALSE);
    }

    public final Drawable getDrawable() {
        return ((SkyWizardImageView) this.editorView.binding.ivSky).getDrawable();
    }

    @Override
    public final void onSuccess(Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        ((SkyWizardImageView) this.editorView.binding.ivSky).setImageDrawable(result);
        this.successCallback.invoke(result);
        // Loading is cleared last, after the drawable is shown and the success callback has run.
        this.loadingCallback.invoke(Boolean.FALSE);
    }
}
