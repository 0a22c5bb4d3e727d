/*
 * Coroutine body that mirrors the current AdView, or its absence, into the picker screen's ad
 * container. A non-null ad is moved in only while the container is empty, so a repeat delivery
 * leaves the container as it is. A null value empties the container. invoke builds a fresh
 * instance holding the value and runs it at once, and the body never suspends.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdView;

import app.binding.ActivityImagePickerBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AdViewAttachContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object adView;
   public final SimpleImagePickerActivity activity;

   public AdViewAttachContinuation(SimpleImagePickerActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SimpleImagePickerActivity activity = this.activity;
      AdViewAttachContinuation continuation = new AdViewAttachContinuation(activity, completion);
      // The delivered value is kept on the new instance; the instance this is called on only
      // supplies the activity.
      continuation.adView = value;
      return (Continuation)continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      AdViewAttachContinuation continuation = (AdViewAttachContinuation)this.create((AdView)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here before any view is touched.
      ResultKt.throwOnFailure(result);
      AdView adView = (AdView)this.adView;
      SimpleImagePickerActivity activity = this.activity;
      if (adView != null) {
         ActivityImagePickerBinding binding = activity.binding;
         Intrinsics.checkNotNull(binding);
         // Any non-empty container counts as already filled, whether or not it holds this ad.
         if (binding.adView.getChildCount() == 0) {
            ViewParent parent = adView.getParent();
            ViewGroup parentGroup;
            if (parent instanceof ViewGroup) {
               parentGroup = (ViewGroup)parent;
            } else {
               parentGroup = null;
            }

            if (parentGroup != null) {
               // A view can have only one parent, so the old parent is emptied before the add.
               // That removes every child of the old parent, not just the ad.
               parentGroup.removeAllViews();
            }

            ActivityImagePickerBinding currentBinding = activity.binding;
            Intrinsics.checkNotNull(currentBinding);
            currentBinding.adView.addView((View)adView);
         }
      } else {
         ActivityImagePickerBinding binding = activity.binding;
         Intrinsics.checkNotNull(binding);
         binding.adView.removeAllViews();
      }

      return Unit.INSTANCE;
   }
}
