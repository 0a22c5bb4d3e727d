/*
 * Immutable pair returned by CubicBezierEasing.createEasing: the interpolated table value and the
 * slope between its two neighbouring table entries.
 */
package app.callbacks;

public final class FlingResult {
   public final float distanceCoefficient;
   public final float velocityCoefficient;

   public FlingResult(float distanceCoefficient, float velocityCoefficient) {
      this.distanceCoefficient = distanceCoefficient;
      this.velocityCoefficient = velocityCoefficient;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FlingResult)) {
         return false;
      }
      FlingResult other = (FlingResult) o;
      // Float.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, matching
      // Float.hashCode so equal objects hash alike.
      if (Float.compare(this.distanceCoefficient, other.distanceCoefficient) != 0) {
         return false;
      }
      return Float.compare(this.velocityCoefficient, other.velocityCoefficient) == 0;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.distanceCoefficient) * 31 + Float.hashCode(this.velocityCoefficient);
   }

   @Override
   public String toString() {
      return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ')';
   }
}
