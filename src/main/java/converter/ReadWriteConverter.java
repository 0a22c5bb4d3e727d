/*
 * Extends TypedConverter with a read step that yields a handler and a write step that stores a
 * source entry into a target state.
 */
package converter;

import core.AdSessionEntry;
import core.AlbumSelectionListener;
import core.ControllerClickHandler;
import core.CounterStateLambda;

public interface ReadWriteConverter extends TypedConverter {
    ControllerClickHandler read(AdSessionEntry adSessionEntry);

    void write(CounterStateLambda counterStateLambda, AdSessionEntry adSessionEntry, AlbumSelectionListener albumSelectionListener);
}
