/*
 * Maps a reflected field to the string name used for it.
 */
package app.json;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {
    String translateName(Field f);
}
