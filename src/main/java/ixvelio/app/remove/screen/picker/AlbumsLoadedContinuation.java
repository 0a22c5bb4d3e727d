/*
 * Coroutine body run for each picker UI state. It hands the full album list to the album
 * controller, the selected album to the image controller, and that album's title to the header.
 * With a selected album it also cancels the activity's previous loader job and stores a freshly
 * launched lifecycle coroutine for that album. As a result, at most one loader started here is
 * left uncancelled.
 */
package ixvelio.app.remove.screen.picker;

import coroutines.CoroutineLaunchers;

import app.binding.ActivityImagePickerBinding;

import gallery.Album;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import viewutils.ViewHelpers;

public final class AlbumsLoadedContinuation extends SuspendLambda implements Function2 {
   public Object state;
   public final SimpleImagePickerActivity activity;

   public AlbumsLoadedContinuation(SimpleImagePickerActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SimpleImagePickerActivity activity = this.activity;
      AlbumsLoadedContinuation continuation = new AlbumsLoadedContinuation(activity, completion);
      continuation.state = value;
      return (Continuation)continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each call builds a fresh instance holding the new state and runs its body at once; nothing
      // here suspends.
      AlbumsLoadedContinuation continuation = (AlbumsLoadedContinuation)this.create((ImagePickerUiModel)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ImagePickerUiModel uiModel = (ImagePickerUiModel)this.state;
      SimpleImagePickerActivity activity = this.activity;
      AlbumPickerController albumPickerController = activity.albumPickerController;
      // Both controllers must be set before states arrive. If either is missing, an
      // uninitialized-property exception naming it is thrown, and the title and loader are left
      // untouched.
      if (albumPickerController != null) {
         albumPickerController.setAlbums(uiModel.allAlbums);
         ImagePickerController imagePickerController = activity.imagePickerController;
         if (imagePickerController != null) {
            Album selectedAlbum = uiModel.selectedAlbum;
            imagePickerController.setAlbum(selectedAlbum);
            ActivityImagePickerBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            String title;
            if (selectedAlbum != null) {
               title = selectedAlbum.title;
            } else {
               title = null;
            }

            // With no selected album, the header shows an empty string rather than stale text.
            binding.title.setText((CharSequence)(title == null ? "" : title));
            // Without a selected album, the previous loader job is neither cancelled nor replaced.
            if (selectedAlbum != null) {
               Job job = activity.launcherHelper;
               if (job != null) {
                  boolean cancelled = job.isCancelled();
                  // A job that is not yet cancelled is cancelled here before a new load is
                  // launched.
                  if (!cancelled) {
                     job = activity.launcherHelper;
                     if (job != null) {
                        job.cancel((CancellationException)null);
                     }
                  }
               }

               // The new job is stored so the next state can cancel it. The launch happens even
               // when the same album is selected again.
               activity.launcherHelper = CoroutineLaunchers.launch(ViewHelpers.lifecycleScope(activity), null, 0, new SimpleImagePickerLifecycleCoroutine(activity, selectedAlbum, null), 3);
            }

            return Unit.INSTANCE;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("imagePickerController");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("albumPickerController");
         throw null;
      }
   }
}
