/*
 * Gives each converter the class it handles; implementations may return null.
 */
package converter;

public interface TypedConverter {
    Class getTargetClass();
}
