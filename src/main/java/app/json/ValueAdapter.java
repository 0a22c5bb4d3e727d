/*
 * Base contract for converting one value between a reader and a writer, with a wrapper.
 */
package app.json;

import bh.AlbumSelectionListener;
import bh.LazyModes;

public abstract class ValueAdapter {
    public abstract Object read(AlbumSelectionListener reader);

    public abstract void write(LazyModes writer, Object value);

    public final HomeNavigator nullSafe() {
        return new HomeNavigator(this, 2);
    }
}
