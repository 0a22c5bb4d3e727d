/*
 * Declares a hook that builds a value adapter from a converter and a listener.
 */
package app.json;

import ah.AlbumSelectionListener;

public interface AdapterFactory {
    ValueAdapter create(JsonConverter gson, AlbumSelectionListener type);
}
