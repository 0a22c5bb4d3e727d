/*
 * Sentinel marking that a LazyValue has not yet computed its value.
 */
package app.util;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
