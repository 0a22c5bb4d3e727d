/*
 * Immutable set of optional transition effects, namely fade, slide, size change and scale, each
 * null when absent, plus a hold flag and a map of extra effects. The mask constructor fills
 * defaults and forwards to the full one; equals and hashCode both walk the six fields in
 * declaration order.
 */
package app.callbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import collections.EmptyMapObject;

public final class TransitionData {
   public final FadeData fade;
   public final Slide slide;
   public final ChangeSizeData changeSize;
   public final ScaleData scale;
   public final boolean hold;
   public final Map effectsMap;

   // Arguments whose bit is set in mask take their default value.
   public TransitionData(FadeData fade, Slide slide, ChangeSizeData changeSize, ScaleData scale, boolean hold, LinkedHashMap effectsMap, int mask) {
      // Bits: 1 fade, 2 slide, 4 changeSize and 8 scale give null; 16 gives hold false; 32 gives
      // the shared empty map. Example: mask 33 keeps slide, changeSize, scale and hold as passed,
      // with null fade and an empty effects map.
      this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : changeSize,
            (mask & 8) == 0 ? scale : null, (mask & 16) != 0 ? false : hold,
            (mask & 32) != 0 ? EmptyMapObject.INSTANCE : effectsMap);
   }

   public TransitionData(FadeData fade, Slide slide, ChangeSizeData changeSize, ScaleData scale, boolean hold, Map effectsMap) {
      this.fade = fade;
      this.slide = slide;
      this.changeSize = changeSize;
      this.scale = scale;
      this.hold = hold;
      this.effectsMap = effectsMap;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof TransitionData)) {
         return false;
      }
      TransitionData other = (TransitionData) o;
      if (!Objects.equals(this.fade, other.fade)) {
         return false;
      }
      if (!Objects.equals(this.slide, other.slide)) {
         return false;
      }
      if (!Objects.equals(this.changeSize, other.changeSize)) {
         return false;
      }
      if (!Objects.equals(this.scale, other.scale)) {
         return false;
      }
      if (this.hold != other.hold) {
         return false;
      }
      if (!Objects.equals(this.effectsMap, other.effectsMap)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each effect field hashes as 0 when null, but effectsMap is dereferenced, so it must be
      // non-null; bit 32 of the mask constructor supplies a non-null empty map.
      int result = (this.fade == null ? 0 : this.fade.hashCode()) * 31;
      result = (result + (this.slide == null ? 0 : this.slide.hashCode())) * 31;
      result = (result + (this.changeSize == null ? 0 : this.changeSize.hashCode())) * 31;
      result = (result + (this.scale != null ? this.scale.hashCode() : 0)) * 31;
      result = (Boolean.hashCode(this.hold) + result) * 31;
      return this.effectsMap.hashCode() + result;
   }

   @Override
   public String toString() {
      return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
   }
}
