/*
 * Abstract base with no members, extended by LineShape and PointShape.
 */
package app.removebg.editor;

public abstract class Shape {
}
