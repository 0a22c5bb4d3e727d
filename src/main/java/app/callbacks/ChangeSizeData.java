/*
 * Immutable value describing a size-change effect: an alignment, a one-argument size callback, a
 * finite animation spec and a clip flag. equals and hashCode cover all four fields in the same
 * order, so two instances built from equal parts compare and hash alike.
 */
package app.callbacks;

import java.util.Objects;

import functions.UnaryCallback;

import layout.AlignmentValue;

import motion.FiniteSpec;

public final class ChangeSizeData {
   public final AlignmentValue alignment;
   public final UnaryCallback size;
   public final FiniteSpec animationSpec;
   public final boolean clip;

   public ChangeSizeData(FiniteSpec animationSpec, AlignmentValue alignment, UnaryCallback size, boolean clip) {
      this.alignment = alignment;
      this.size = size;
      this.animationSpec = animationSpec;
      this.clip = clip;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ChangeSizeData)) {
         return false;
      }
      ChangeSizeData other = (ChangeSizeData) o;
      if (!Objects.equals(this.alignment, other.alignment)) {
         return false;
      }
      if (!Objects.equals(this.size, other.size)) {
         return false;
      }
      if (!Objects.equals(this.animationSpec, other.animationSpec)) {
         return false;
      }
      return this.clip == other.clip;
   }

   @Override
   public final int hashCode() {
      // Unlike equals, which goes through Objects.equals, this dereferences alignment, size and
      // animationSpec directly, so all three must be non-null before hashing.
      int result = this.alignment.hashCode() * 31;
      result = (this.size.hashCode() + result) * 31;
      result = (this.animationSpec.hashCode() + result) * 31;
      return Boolean.hashCode(this.clip) + result;
   }

   @Override
   public String toString() {
      return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ')';
   }
}
