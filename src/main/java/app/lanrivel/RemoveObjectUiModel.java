/*
 * Holds ten immutable fields with value equality: equals and hashCode both cover every field in
 * constructor order, so two models with equal fields match and hash alike. copy$default builds a
 * new model that takes each field either from an existing model or from the given arguments, as
 * chosen by a bit mask. toString lists all fields in the same order.
 */
package app.lanrivel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RemoveObjectUiModel {
   /**
    * May be null; hashCode maps a null list to 0, and equals compares it with a null-safe check.
    */
   public final List detectedObjects;
   /**
    * Must not be null, because hashCode calls its hashCode without a null check.
    */
   public final List suggestedObjectIds;
   public final boolean shouldShowSuggestionMessage;
   public final boolean shouldShowVelvaVelSettingTooltip;
   /**
    * Both mask strings may be null; hashCode counts a null string as 0, and equals compares them
    * with a null-safe check.
    */
   public final String textMask;
   public final String wireMask;
   public final boolean isTextRemoved;
   public final boolean isWireRemoved;
   public final boolean isProUser;
   public final boolean isVelvaVelEnabled;

   /**
    * Stores the given references as they are, so a list that its owner changes later also changes
    * this model.
    */
   public RemoveObjectUiModel(
         List detectedObjects,
         List suggestedObjectIds,
         boolean shouldShowSuggestionMessage,
         boolean shouldShowVelvaVelSettingTooltip,
         String textMask,
         String wireMask,
         boolean isTextRemoved,
         boolean isWireRemoved,
         boolean isProUser,
         boolean isVelvaVelEnabled
   ) {
      this.detectedObjects = detectedObjects;
      this.suggestedObjectIds = suggestedObjectIds;
      this.shouldShowSuggestionMessage = shouldShowSuggestionMessage;
      this.shouldShowVelvaVelSettingTooltip = shouldShowVelvaVelSettingTooltip;
      this.textMask = textMask;
      this.wireMask = wireMask;
      this.isTextRemoved = isTextRemoved;
      this.isWireRemoved = isWireRemoved;
      this.isProUser = isProUser;
      this.isVelvaVelEnabled = isVelvaVelEnabled;
   }

   @Override
   public int hashCode() {
      // Starts from the first field, then for each later field multiplies by 31 and adds that
      // field's hash, letting int overflow wrap. Booleans hash to 1231 for true and 1237 for
      // false. For example, a null detectedObjects (0) followed by an empty suggestedObjectIds
      // (hash 1) gives 0 * 31 + 1 = 1; a false message flag then gives 1 * 31 + 1237 = 1268.
      int result = this.detectedObjects == null ? 0 : this.detectedObjects.hashCode();
      result = result * 31 + this.suggestedObjectIds.hashCode();
      result = result * 31 + Boolean.hashCode(this.shouldShowSuggestionMessage);
      result = result * 31 + Boolean.hashCode(this.shouldShowVelvaVelSettingTooltip);
      result = result * 31 + (this.textMask == null ? 0 : this.textMask.hashCode());
      result = result * 31 + (this.wireMask == null ? 0 : this.wireMask.hashCode());
      result = result * 31 + Boolean.hashCode(this.isTextRemoved);
      result = result * 31 + Boolean.hashCode(this.isWireRemoved);
      result = result * 31 + Boolean.hashCode(this.isProUser);
      result = result * 31 + Boolean.hashCode(this.isVelvaVelEnabled);
      return result;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance needs no field checks.
      if (this == other) {
         return true;
      } else if (other instanceof RemoveObjectUiModel) {
         RemoveObjectUiModel model = (RemoveObjectUiModel)other;
         // Fields are checked in constructor order and the first mismatch returns false; lists and
         // strings go through Intrinsics.areEqual, which treats two nulls as equal.
         if (!Intrinsics.areEqual(this.detectedObjects, model.detectedObjects)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suggestedObjectIds, model.suggestedObjectIds)) {
            return false;
         } else if (this.shouldShowSuggestionMessage != model.shouldShowSuggestionMessage) {
            return false;
         } else if (this.shouldShowVelvaVelSettingTooltip != model.shouldShowVelvaVelSettingTooltip) {
            return false;
         } else if (!Intrinsics.areEqual(this.textMask, model.textMask)) {
            return false;
         } else if (!Intrinsics.areEqual(this.wireMask, model.wireMask)) {
            return false;
         } else if (this.isTextRemoved != model.isTextRemoved) {
            return false;
         } else if (this.isWireRemoved != model.isWireRemoved) {
            return false;
         } else if (this.isProUser != model.isProUser) {
            return false;
         } else {
            return this.isVelvaVelEnabled == model.isVelvaVelEnabled;
         }
      } else {
         return false;
      }
   }

   @Override
   public String toString() {
      // Prints every field by name in constructor order, with null fields shown as "null".
      return "RemoveObjectUiModel(detectedObjects=" + this.detectedObjects + ", " + "suggestedObjectIds=" + this.suggestedObjectIds + ", " + "shouldShowSuggestionMessage=" + this.shouldShowSuggestionMessage + ", " + "shouldShowVelvaVelSettingTooltip=" + this.shouldShowVelvaVelSettingTooltip + ", " + "textMask=" + this.textMask + ", " + "wireMask=" + this.wireMask + ", " + "isTextRemoved=" + this.isTextRemoved + ", " + "isWireRemoved=" + this.isWireRemoved + ", " + "isProUser=" + this.isProUser + ", " + "isVelvaVelEnabled=" + this.isVelvaVelEnabled + ")";
   }

   // Each set bit of mask keeps the current value of the matching field instead of the given one
   public static RemoveObjectUiModel copy$default(RemoveObjectUiModel model, List detectedObjects, List suggestedObjectIds, boolean shouldShowSuggestionMessage, boolean shouldShowVelvaVelSettingTooltip, String textMask, String wireMask, boolean isTextRemoved, boolean isWireRemoved, boolean isProUser, boolean isVelvaVelEnabled, int mask) {
      List newDetectedObjects;
      // Bit values follow the constructor order: 1 detectedObjects, 2 suggestedObjectIds, 4
      // shouldShowSuggestionMessage, 8 tooltip, 16 textMask, 32 wireMask, 64 isTextRemoved, 128
      // isWireRemoved, 256 isProUser, 512 isVelvaVelEnabled. For example, 767 keeps every field
      // except isProUser.
      if ((mask & 1) != 0) {
         // Only the reference is taken, so the old and new models share the same list.
         newDetectedObjects = model.detectedObjects;
      } else {
         newDetectedObjects = detectedObjects;
      }

      List newSuggestedObjectIds;
      if ((mask & 2) != 0) {
         newSuggestedObjectIds = model.suggestedObjectIds;
      } else {
         newSuggestedObjectIds = suggestedObjectIds;
      }

      boolean newShouldShowSuggestionMessage;
      if ((mask & 4) != 0) {
         newShouldShowSuggestionMessage = model.shouldShowSuggestionMessage;
      } else {
         newShouldShowSuggestionMessage = shouldShowSuggestionMessage;
      }

      boolean newShouldShowVelvaVelSettingTooltip;
      if ((mask & 8) != 0) {
         newShouldShowVelvaVelSettingTooltip = model.shouldShowVelvaVelSettingTooltip;
      } else {
         newShouldShowVelvaVelSettingTooltip = shouldShowVelvaVelSettingTooltip;
      }

      String newTextMask;
      if ((mask & 16) != 0) {
         newTextMask = model.textMask;
      } else {
         newTextMask = textMask;
      }

      String newWireMask;
      if ((mask & 32) != 0) {
         newWireMask = model.wireMask;
      } else {
         newWireMask = wireMask;
      }

      boolean newIsTextRemoved;
      if ((mask & 64) != 0) {
         newIsTextRemoved = model.isTextRemoved;
      } else {
         newIsTextRemoved = isTextRemoved;
      }

      boolean newIsWireRemoved;
      if ((mask & 128) != 0) {
         newIsWireRemoved = model.isWireRemoved;
      } else {
         newIsWireRemoved = isWireRemoved;
      }

      boolean newIsProUser;
      if ((mask & 256) != 0) {
         newIsProUser = model.isProUser;
      } else {
         newIsProUser = isProUser;
      }

      boolean newIsVelvaVelEnabled;
      if ((mask & 512) != 0) {
         newIsVelvaVelEnabled = model.isVelvaVelEnabled;
      } else {
         newIsVelvaVelEnabled = isVelvaVelEnabled;
      }

      // A new instance is returned even when every bit is set, so callers never get the same
      // object back; with mask 0 every field comes from the arguments.
      return new RemoveObjectUiModel(newDetectedObjects, newSuggestedObjectIds, newShouldShowSuggestionMessage, newShouldShowVelvaVelSettingTooltip, newTextMask, newWireMask, newIsTextRemoved, newIsWireRemoved, newIsProUser, newIsVelvaVelEnabled);
   }
}
