/*
 * Checks and requests photo-library permissions for an activity, choosing the permission set by
 * Android version. requestPermissions skips the system prompt when everything is already granted,
 * or when partial access is both acceptable and present. Otherwise it asks for the full set
 * through Dexter, and a PermissionsListener relays the outcome.
 */
package ixvelio.app.remove.screen.picker;

import kotlin.collections.CollectionsKt;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {
   public final FragmentActivity activity;

   public PermissionHelper(FragmentActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.activity = activity;
   }

   /**
    * API 34 and up needs both media-image permissions, API 33 needs only READ_MEDIA_IMAGES, and
    * older versions need both external-storage permissions.
    */
   public static List requiredPermissions() {
      List permissions;
      if (Build.VERSION.SDK_INT >= 34) {
         permissions = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
      } else if (Build.VERSION.SDK_INT >= 33) {
         permissions = CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES");
      } else {
         permissions = CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
      }

      return permissions;
   }

   /**
    * Stops at the first permission not granted, where 0 is PERMISSION_GRANTED. On API 34 and up,
    * both listed permissions must be granted for a true result.
    */
   public final boolean hasAllPermissions() {
      Iterator iterator = requiredPermissions().iterator();

      boolean granted;
      do {
         if (!iterator.hasNext()) {
            return true;
         }

         String permission = (String)iterator.next();
         granted = ContextCompat.checkSelfPermission(this.activity, permission) == 0;
      } while(granted);

      return false;
   }

   /**
    * Example on API 34: with user-selected granted and images denied, hasAllPermissions gives
    * false but hasPartialAccess gives true, so this returns true.
    */
   public final boolean hasAnyPermission() {
      boolean result;
      if (!this.hasAllPermissions()) {
         result = this.hasPartialAccess();
      } else {
         result = true;
      }

      return result;
   }

   // True when only the user-selected subset of images is accessible (Android 14+).
   public final boolean hasPartialAccess() {
      boolean result = false;
      if (Build.VERSION.SDK_INT >= 34) {
         FragmentActivity activity = this.activity;
         boolean selectedGranted = ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
         boolean partial = result;
         if (!selectedGranted) {
            return partial;
         }

         partial = result;
         // Partial means READ_MEDIA_IMAGES is still denied; with both permissions granted the
         // answer is false.
         if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
            partial = true;
         }

         return partial;
      } else {
         return false;
      }
   }

   public final void requestPermissions(Function1<? super Boolean, kotlin.Unit> onResult, boolean allowPartial) {
      if (!this.hasAllPermissions()) {
         byte partialGranted;
         partialCheck: {
            // Partial access only skips the request when the caller allows it; otherwise a partial
            // state still triggers the prompt.
            if (allowPartial) {
               partialGranted = (byte) (this.hasPartialAccess() ? 1 : 0);
               if (partialGranted != 0) {
                  break partialCheck;
               }
            }

            partialGranted = (byte)0;
         }

         if (partialGranted == 0) {
            Dexter.withContext(this.activity).withPermissions((Collection) requiredPermissions()).withListener(new PermissionsListener(this, onResult)).check();
            return;
         }
      }

      // Reached when all permissions are granted or accepted partial access exists. The callback
      // then runs synchronously with true and never goes through Dexter.
      onResult.invoke(Boolean.TRUE);
   }
}
