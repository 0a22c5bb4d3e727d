/*
 * Receives both activity results and fragment results for BackgroundGenerationActivity and passes
 * each on to the activity's view model. An activity result launches LoadMoreTemplatesCoroutine,
 * but only when IxveLioUtils.blockUntilDone returns true; the result object itself is never read.
 * A fragment result whose data entry holds an AspectRatio sets that ratio on the view model and
 * then launches TemplateCacheRefresher. Without that entry, nothing happens.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import app.util.IxveLioUtils;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

public final class BackgroundGenerationResultHandler implements ActivityResultCallback, FragmentResultListener {

   public final BackgroundGenerationActivity activity;


   public BackgroundGenerationResultHandler(BackgroundGenerationActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      BackgroundGenerationActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if(IxveLioUtils.blockUntilDone()) {
         BackgroundGenerationViewModel viewModel = activity.getViewModel();
         viewModel.getClass();
         // Launching in viewModelScope ties the coroutine to the view model, so it is cancelled
         // when the view model is cleared.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMoreTemplatesCoroutine(viewModel, null));
      }
   }

   @Override
   public final void onFragmentResult(String key, Bundle bundle) {
      BackgroundGenerationActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(bundle, "result");
      // getParcelable returns null when the data key is absent, which skips both the update and
      // the refresh.
      AspectRatio aspectRatio = (AspectRatio)bundle.getParcelable("data");
      if(aspectRatio != null) {
         BackgroundGenerationViewModel viewModel = activity.getViewModel();
         viewModel.getClass();
         // The ratio is set before the refresh is launched, so TemplateCacheRefresher runs with
         // the new value.
         viewModel.setAspectRatio(aspectRatio);
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TemplateCacheRefresher(viewModel, null));
      }

   }
}
