/*
 * Places a banner AdView into the image picker screen's ad container, or clears that container
 * when the value given is null. Each value gets a fresh instance from create, which stores the
 * value in view. invoke then runs invokeSuspend once and returns Unit, because the body never
 * suspends. The activity's binding must be set before a value arrives, since each access to it
 * goes through a not-null check that throws.
 */
package ixvelio.app.remove.screen.picker;

import android.view.ViewGroup;
import android.view.ViewParent;

import app.binding.ActivityImagePickerBinding;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AdViewAttachCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value handed to create, either an AdView or null; invokeSuspend reads it once.
     */
    public Object view;
    public final ImagePickerActivity activity;

    public AdViewAttachCoroutine(ImagePickerActivity imagePickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        AdViewAttachCoroutine AdViewAttachCoroutine = new AdViewAttachCoroutine(this.activity, continuation);
        AdViewAttachCoroutine.view = obj;
        return AdViewAttachCoroutine;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException if the first argument is a non-null value that is not
        // an AdView; null passes and reaches the clearing branch.
        AdViewAttachCoroutine AdViewAttachCoroutine = (AdViewAttachCoroutine) create((AdView) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        AdViewAttachCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ViewGroup viewGroup2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise the value is not used.
        ResultKt.throwOnFailure(obj);
        AdView adView = (AdView) this.view;
        if (adView != null) {
            ActivityImagePickerBinding activityImagePickerBinding = this.activity.binding;
            Intrinsics.checkNotNull(activityImagePickerBinding);
            // A container that already holds a child is left as it is, so a second emission of an
            // ad does not stack another view on top of the first.
            if (activityImagePickerBinding.adView.getChildCount() == 0) {
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup2 = (ViewGroup) parent;
                } else {
                    viewGroup2 = null;
                }
                if (viewGroup2 != null) {
                    // An Android view may have only one parent, so the ad must be detached before
                    // addView. This clears every child of the old parent, not just the ad.
                    viewGroup2.removeAllViews();
                }
                ActivityImagePickerBinding activityImagePickerBinding2 = this.activity.binding;
                Intrinsics.checkNotNull(activityImagePickerBinding2);
                activityImagePickerBinding2.adView.addView(adView);
            }
            return Unit.INSTANCE;
        }
        ActivityImagePickerBinding activityImagePickerBinding3 = this.activity.binding;
        Intrinsics.checkNotNull(activityImagePickerBinding3);
        activityImagePickerBinding3.adView.removeAllViews();
        return Unit.INSTANCE;
    }
}
