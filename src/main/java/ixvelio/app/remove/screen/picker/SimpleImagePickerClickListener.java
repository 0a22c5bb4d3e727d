/*
 * One click listener class serves several buttons of the simple image picker, with the action code
 * given at construction choosing the behaviour. Code 0 flips the album list, 1 hides it, 2 behaves
 * like the back button, and every other code opens the permission sheet.
 */
package ixvelio.app.remove.screen.picker;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.ActivityImagePickerBinding;

import dialogs.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleImagePickerClickListener implements View.OnClickListener {
   public final int action;
   public final SimpleImagePickerActivity activity;

   public SimpleImagePickerClickListener(SimpleImagePickerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      boolean albumVisible = false;
      int action = this.action;
      SimpleImagePickerActivity activity = this.activity;
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            ActivityImagePickerBinding binding = activity.binding;
            // The binding must be set; a null binding throws here before the visibility is read.
            Intrinsics.checkNotNull(binding);
            View layoutAlbum = binding.layoutAlbum;
            Intrinsics.checkNotNullExpressionValue(layoutAlbum, "layoutAlbum");
            // Visibility 0 is View.VISIBLE, so a visible list is hidden while an invisible or gone
            // one is shown.
            if (layoutAlbum.getVisibility() == 0) {
               albumVisible = true;
            }

            activity.showAlbumList(albumVisible ^ true);
            return;
         case 1:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.showAlbumList(false);
            return;
         case 2:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            return;
         default:
            // This fallback covers every code other than 0, 1 and 2. The permission sheet gets a
            // callbacks object for this activity created with code 3.
            Intrinsics.checkNotNullParameter(activity, "$this_runCatching");
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            AppContextHolder.showPermissionSheet(activity, supportFragmentManager, new SimpleImagePickerCallbacks(activity, 3));
      }
   }
}
