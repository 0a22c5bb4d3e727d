/*
 * Empty base type for the shapes that a BrushAction records, such as LineShape and PointShape.
 */
package app.lazyview;

public abstract class BrushShape {

}
