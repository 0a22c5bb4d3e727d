/*
 * An immutable snapshot of a screen's UI state: edit and mask bitmaps, a background list, a
 * selected tab index and item id, two alpha values, an optional average color, loading and
 * save-image results, popup and error flags, and an optional available save count. Updates are
 * made by copying: copy$default builds a new model from a full argument list plus a bit mask that
 * picks which fields to keep from an existing model, and copy forwards to it. equals, hashCode and
 * toString cover all thirteen fields. AvailableSaveCountUpdater relies on equals through
 * MutableStateFlow.compareAndSet when it swaps in a copy.
 */
package ixvelio.app.remove.screen.skywizard;

import android.graphics.Bitmap;

import java.util.List;

import app.uistate.ProgressLoadingState;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.SaveImageResult;

public final class SkyWizardUiModel {
   /**
    * All fields are final and public, so a change always means a new instance. The constructor and
    * copy$default pass the bitmaps and list by reference, so a copy shares them with its source.
    */
   public final Bitmap editBitmap;
   public final Bitmap maskBitmap;
   public final List backgrounds;
   public final int selectedTabIndex;
   public final String selectedItemId;
   public final float skyAlpha;
   public final float averageColorAlpha;
   public final Integer averageColor;
   public final ProgressLoadingState progressLoading;
   public final SaveImageResult saveImageResult;
   public final boolean shouldShowSaveImagePopup;
   public final boolean hasError;
   public final Integer availableSaveCount;

   /**
    * Arguments are stored as given with no checks, so any reference field may be null. equals,
    * hashCode and toString all accept null fields.
    */
   public SkyWizardUiModel(Bitmap editBitmap, Bitmap maskBitmap, List backgrounds, int selectedTabIndex, String selectedItemId, float skyAlpha, float averageColorAlpha, Integer averageColor, ProgressLoadingState progressLoading, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, boolean hasError, Integer availableSaveCount) {
      super();
      this.editBitmap = editBitmap;
      this.maskBitmap = maskBitmap;
      this.backgrounds = backgrounds;
      this.selectedTabIndex = selectedTabIndex;
      this.selectedItemId = selectedItemId;
      this.skyAlpha = skyAlpha;
      this.averageColorAlpha = averageColorAlpha;
      this.averageColor = averageColor;
      this.progressLoading = progressLoading;
      this.saveImageResult = saveImageResult;
      this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
      this.hasError = hasError;
      this.availableSaveCount = availableSaveCount;
   }

   // Each bit set in mask keeps the source model's value for the matching field.
   public static SkyWizardUiModel copy$default(SkyWizardUiModel model, Bitmap editBitmap, Bitmap maskBitmap, List backgrounds, int selectedTabIndex, String selectedItemId, float skyAlpha, float averageColorAlpha, Integer averageColor, ProgressLoadingState progressLoading, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, boolean hasError, Integer availableSaveCount, int mask) {
      // Bits follow constructor order, from 1 for editBitmap up to 4096 for availableSaveCount.
      // For example, mask 4095 sets bits 1 through 2048, so the first twelve fields come from
      // model and only availableSaveCount takes the passed value. Mask 0 never reads model at all.
      if ((mask & 1) != 0) {
         editBitmap = model.editBitmap;
      }

      if ((mask & 2) != 0) {
         maskBitmap = model.maskBitmap;
      }

      if ((mask & 4) != 0) {
         backgrounds = model.backgrounds;
      }

      if ((mask & 8) != 0) {
         selectedTabIndex = model.selectedTabIndex;
      }

      if ((mask & 16) != 0) {
         selectedItemId = model.selectedItemId;
      }

      if ((mask & 32) != 0) {
         skyAlpha = model.skyAlpha;
      }

      if ((mask & 64) != 0) {
         averageColorAlpha = model.averageColorAlpha;
      }

      if ((mask & 128) != 0) {
         averageColor = model.averageColor;
      }

      if ((mask & 256) != 0) {
         progressLoading = model.progressLoading;
      }

      if ((mask & 512) != 0) {
         saveImageResult = model.saveImageResult;
      }

      if ((mask & 1024) != 0) {
         shouldShowSaveImagePopup = model.shouldShowSaveImagePopup;
      }

      if ((mask & 2048) != 0) {
         hasError = model.hasError;
      }

      if ((mask & 4096) != 0) {
         availableSaveCount = model.availableSaveCount;
      }

      // model is only read, never changed. For a clear bit the passed value is used as it is,
      // including null or zero.
      return new SkyWizardUiModel(editBitmap, maskBitmap, backgrounds, selectedTabIndex, selectedItemId, skyAlpha, averageColorAlpha, averageColor, progressLoading, saveImageResult, shouldShowSaveImagePopup, hasError, availableSaveCount);
   }

   // The view model's name for copy$default: the same mask rule.
   public static SkyWizardUiModel copy(SkyWizardUiModel model, Bitmap editBitmap, Bitmap maskBitmap, List backgrounds, int selectedTabIndex, String selectedItemId, float skyAlpha, float averageColorAlpha, Integer averageColor, ProgressLoadingState progressLoading, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, boolean hasError, Integer availableSaveCount, int mask) {
      // Arguments pass through unchanged, so both methods give equal models for equal inputs.
      return copy$default(model, editBitmap, maskBitmap, backgrounds, selectedTabIndex, selectedItemId, skyAlpha, averageColorAlpha, averageColor, progressLoading, saveImageResult, shouldShowSaveImagePopup, hasError, availableSaveCount, mask);
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are checked in constructor order, and the first mismatch returns false. Reference
      // fields use Intrinsics.areEqual, which treats two nulls as equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof SkyWizardUiModel)) {
         return false;
      } else {
         SkyWizardUiModel model = (SkyWizardUiModel)other;
         if (!Intrinsics.areEqual(this.editBitmap, model.editBitmap)) {
            return false;
         } else if (!Intrinsics.areEqual(this.maskBitmap, model.maskBitmap)) {
            return false;
         } else if (!Intrinsics.areEqual(this.backgrounds, model.backgrounds)) {
            return false;
         } else if (this.selectedTabIndex != model.selectedTabIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.selectedItemId, model.selectedItemId)) {
            return false;
         } else if (Float.compare(this.skyAlpha, model.skyAlpha) != 0) {
            return false;
         } else if (Float.compare(this.averageColorAlpha, model.averageColorAlpha) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.averageColor, model.averageColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.progressLoading, model.progressLoading)) {
            return false;
         } else if (!Intrinsics.areEqual(this.saveImageResult, model.saveImageResult)) {
            return false;
         } else if (this.shouldShowSaveImagePopup != model.shouldShowSaveImagePopup) {
            return false;
         } else if (this.hasError != model.hasError) {
            return false;
         } else {
            return Intrinsics.areEqual(this.availableSaveCount, model.availableSaveCount);
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null reference field contributes 0 to the hash, which is why availableSaveCountHash
      // starts at 0.
      int availableSaveCountHash = 0;
      int editBitmapHash;
      if (this.editBitmap == null) {
         editBitmapHash = 0;
      } else {
         editBitmapHash = this.editBitmap.hashCode();
      }

      int maskBitmapHash;
      if (this.maskBitmap == null) {
         maskBitmapHash = 0;
      } else {
         maskBitmapHash = this.maskBitmap.hashCode();
      }

      int backgroundsHash;
      if (this.backgrounds == null) {
         backgroundsHash = 0;
      } else {
         backgroundsHash = this.backgrounds.hashCode();
      }

      int selectedItemIdHash;
      if (this.selectedItemId == null) {
         selectedItemIdHash = 0;
      } else {
         selectedItemIdHash = this.selectedItemId.hashCode();
      }

      int averageColorHash;
      if (this.averageColor == null) {
         averageColorHash = 0;
      } else {
         averageColorHash = this.averageColor.hashCode();
      }

      int progressLoadingHash;
      if (this.progressLoading == null) {
         progressLoadingHash = 0;
      } else {
         progressLoadingHash = this.progressLoading.hashCode();
      }

      int saveImageResultHash;
      if (this.saveImageResult == null) {
         saveImageResultHash = 0;
      } else {
         saveImageResultHash = this.saveImageResult.hashCode();
      }

      if (this.availableSaveCount != null) {
         availableSaveCountHash = this.availableSaveCount.hashCode();
      }

      // Each step adds the next field in constructor order and multiplies by 31, and int overflow
      // wraps silently. For example, editBitmapHash 2 and maskBitmapHash 3 give (2 * 31 + 3) * 31
      // = 2015 before the background list is added.
      int result = (editBitmapHash * 31 + maskBitmapHash) * 31;
      result = (result + backgroundsHash) * 31;
      result = e8.s_2.b(this.selectedTabIndex, result, 31);
      result = (result + selectedItemIdHash) * 31;
      result = q4.c_2.e(this.skyAlpha, result, 31);
      result = q4.c_2.e(this.averageColorAlpha, result, 31);
      result = (result + averageColorHash) * 31;
      result = (result + progressLoadingHash) * 31;
      result = (result + saveImageResultHash) * 31;
      result = q4.c_2.g(this.shouldShowSaveImagePopup, result, 31);
      result = q4.c_2.g(this.hasError, result, 31);
      // The last field is added without a further multiply by 31.
      return result + availableSaveCountHash;
   }

   @Override
   public final String toString() {
      // Lists all thirteen fields as name=value in constructor order. String concatenation prints
      // a null field as null.
      return "SkyWizardUiModel(editBitmap=" + this.editBitmap + ", maskBitmap=" + this.maskBitmap + ", backgrounds=" + this.backgrounds + ", selectedTabIndex=" + this.selectedTabIndex + ", selectedItemId=" + this.selectedItemId + ", skyAlpha=" + this.skyAlpha + ", averageColorAlpha=" + this.averageColorAlpha + ", averageColor=" + this.averageColor + ", progressLoading=" + this.progressLoading + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", hasError=" + this.hasError + ", availableSaveCount=" + this.availableSaveCount + ")";
   }
}
