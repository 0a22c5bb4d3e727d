package app.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Subclasses convert one value type between a reader and a writer.
 */
public abstract class ValueAdapter {
    public abstract Object read(JsonReader reader);

    public abstract void write(JsonWriter writer, Object value);

    /**
     * Each call creates a new HomeNavigator around this adapter, with 2.
     */
    public final HomeNavigator nullSafe() {
        return new HomeNavigator(this, 2);
    }
}
