/*
 * Immutable line segment between a start point and an end point, given as float coordinates. It is
 * a Shape with value equality and hashing over all four coordinates.
 */
package app.removebg.editor;

public final class LineShape extends Shape {

    public final float startX;

    public final float startY;

    public final float endX;

    public final float endY;

    public LineShape(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineShape)) {
            return false;
        }
        LineShape lineShape = (LineShape) obj;
        // Coordinates are compared in order, so a segment and its reverse are different shapes.
        // Float.compare counts NaN as equal to NaN and separates 0.0f from -0.0f, in line with
        // Float.hashCode.
        return Float.compare(this.startX, lineShape.startX) == 0 && Float.compare(this.startY, lineShape.startY) == 0 && Float.compare(this.endX, lineShape.endX) == 0 && Float.compare(this.endY, lineShape.endY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.endY) + q4.c_2.e(this.endX, q4.c_2.e(this.startY, Float.hashCode(this.startX) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Line(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ")";
    }
}
