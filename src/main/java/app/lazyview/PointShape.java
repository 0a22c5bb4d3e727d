/*
 * Fixed dot at (startX, startY) with a radius, recorded as one shape of a brush stroke. equals
 * compares all three floats with Float.compare, and hashCode mixes the same values. A PointShape
 * never equals a LineShape, even one that has the same start coordinates.
 */
package app.lazyview;


public final class PointShape extends BrushShape {
    public final float startX;
    public final float startY;
    public final float radius;

    public PointShape(float f, float f2, float f3) {
        this.startX = f;
        this.startY = f2;
        this.radius = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointShape)) {
            return false;
        }
        PointShape point = (PointShape) obj;
        return Float.compare(this.startX, point.startX) == 0 && Float.compare(this.startY, point.startY) == 0 && Float.compare(this.radius, point.radius) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.radius) + q4.c_2.e(this.startY, Float.hashCode(this.startX) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Point(startX=" + this.startX + ", startY=" + this.startY + ", radius=" + this.radius + ")";
    }
}
