/*
 * One click listener class serves several buttons of the image picker, with the action code given
 * at construction choosing the behaviour. Code 0 toggles the album list, 1 closes it, 2 acts like
 * the back button, and any other code opens the permission sheet.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.ActivityImagePickerBinding;

import dialogs.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerClickListener implements View.OnClickListener {
   public final int action;
   public final ImagePickerActivity activity;

   public ImagePickerClickListener(ImagePickerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      boolean albumVisible = false;
      int action = this.action;
      ImagePickerActivity activity = this.activity;
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityImagePickerBinding binding = activity.binding;
            Intrinsics.checkNotNull(binding);
            View layoutAlbum = binding.layoutAlbum;
            Intrinsics.checkNotNullExpressionValue(layoutAlbum, "layoutAlbum");
            // Visibility 0 is View.VISIBLE, so a shown list is hidden and an invisible or gone
            // list is shown.
            if (layoutAlbum.getVisibility() == 0) {
               albumVisible = true;
            }

            activity.toggleAlbumLayout(albumVisible ^ true);
            return;
         case 1:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.toggleAlbumLayout(false);
            return;
         case 2:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            return;
         default:
            // This fallback covers every code other than 0, 1 and 2. It hands the sheet a
            // callbacks object for this activity created with code 4.
            Intrinsics.checkNotNullParameter(activity, "$this_runCatching");
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            AppContextHolder.showPermissionSheet(activity, supportFragmentManager, new ImagePickerCallbacks(activity, 4));
      }
   }
}
