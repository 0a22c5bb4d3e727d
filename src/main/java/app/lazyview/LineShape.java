/*
 * Fixed line segment from (startX, startY) to (endX, endY), recorded as one shape of a brush
 * stroke. equals compares all four coordinates with Float.compare, so NaN equals NaN and 0.0f
 * differs from -0.0f. hashCode mixes the same four values, so equal lines hash alike.
 */
package app.lazyview;


public final class LineShape extends BrushShape {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;

    public LineShape(float f, float f2, float f3, float f4) {
        this.startX = f;
        this.startY = f2;
        this.endX = f3;
        this.endY = f4;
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
