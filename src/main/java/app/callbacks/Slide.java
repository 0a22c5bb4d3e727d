/*
 * Immutable value pairing a slide-offset callback with a finite animation spec; equals and
 * hashCode use both fields.
 */
package app.callbacks;

import java.util.Objects;

import functions.UnaryCallback;

import motion.FiniteSpec;

public final class Slide {
   public final UnaryCallback slideOffset;
   public final FiniteSpec animationSpec;

   /**
    * The parameter is typed SlideOffsetFunction yet stored as UnaryCallback, so
    * SlideOffsetFunction is a UnaryCallback subtype.
    */
   public Slide(FiniteSpec animationSpec, SlideOffsetFunction slideOffset) {
      this.slideOffset = slideOffset;
      this.animationSpec = animationSpec;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Slide)) {
         return false;
      }
      Slide other = (Slide) o;
      if (!Objects.equals(this.slideOffset, other.slideOffset)) {
         return false;
      }
      if (!Objects.equals(this.animationSpec, other.animationSpec)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced here, so they must be non-null, though equals would accept
      // null.
      return this.slideOffset.hashCode() * 31 + this.animationSpec.hashCode();
   }

   @Override
   public String toString() {
      return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
   }
}
