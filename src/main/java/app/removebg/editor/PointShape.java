/*
 * Immutable point shape made of a position (startX, startY) and a radius. It is a Shape with value
 * equality and hashing over those three floats.
 */
package app.removebg.editor;

public final class PointShape extends Shape {

    public final float startX;

    public final float startY;

    public final float radius;

    public PointShape(float startX, float startY, float radius) {
        this.startX = startX;
        this.startY = startY;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointShape)) {
            return false;
        }
        PointShape pointShape = (PointShape) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches how
        // Float.hashCode treats the same values.
        return Float.compare(this.startX, pointShape.startX) == 0 && Float.compare(this.startY, pointShape.startY) == 0 && Float.compare(this.radius, pointShape.radius) == 0;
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
