/*
 * Coroutine body that opens a dialog for one image URI, using the picker activity's fragment
 * manager. It passes the dialog an action object bound to the activity and URI, plus a feature
 * provider for the activity. The coroutine scope it is launched with is ignored, and the body
 * finishes without suspending.
 */
package ixvelio.app.remove.screen.picker;

import actions.IndexedAction;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import dialogs.AppContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class CameraImageLoadContinuation extends SuspendLambda implements Function2 {
   public final Uri uri;
   public final ImagePickerActivity activity;

   public CameraImageLoadContinuation(Uri uri, ImagePickerActivity activity, Continuation completion) {
      super(2, completion);
      this.uri = uri;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope value is dropped; each copy carries only the URI and activity given at
      // construction.
      return (Continuation)(new CameraImageLoadContinuation(this.uri, this.activity, completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      CameraImageLoadContinuation continuation = (CameraImageLoadContinuation)this.create((CoroutineScope)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ImagePickerActivity activity = this.activity;
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      // The fragment manager is checked non-null before being handed on, so a null one fails here
      // rather than inside the dialog code.
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
      Uri uri = this.uri;
      AppContextHolder.showUriDialog(uri, supportFragmentManager, new IndexedAction(29, activity, uri), new ImagePickerFeatureProvider(activity, 2));
      return Unit.INSTANCE;
   }
}
