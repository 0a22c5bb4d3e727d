/*
 * Ratio option with a fixed width-to-height pair, compared and hashed by both numbers.
 */
package ixvelio.app.remove.screen.removebg.crop;

public final class FixedRatio extends Ratio {

    public final int aspectRatioX;

    public final int aspectRatioY;

    public FixedRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedRatio)) {
            return false;
        }
        FixedRatio fixedRatio = (FixedRatio) obj;
        // Pairs are compared as given, not reduced, so 2:3 and 4:6 are different ratios.
        if (this.aspectRatioX != fixedRatio.aspectRatioX) {
            return false;
        }
        if (this.aspectRatioY != fixedRatio.aspectRatioY) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so 16:9 hashes to 16 * 31 + 9 = 505.
        return Integer.hashCode(this.aspectRatioY) + (Integer.hashCode(this.aspectRatioX) * 31);
    }

    public final String toString() {
        return "FixedRatio(aspectRatioX=" + this.aspectRatioX + ", aspectRatioY=" + this.aspectRatioY + ")";
    }

}
