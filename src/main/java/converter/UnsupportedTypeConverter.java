/*
 * Converter for AlbumState whose write always fails, handing the source entry to Strings.fail.
 */
package converter;

import core.AdSessionEntry;
import core.AlbumSelectionListener;
import core.AlbumState;
import core.CounterStateLambda;

import text.Strings;

public final class UnsupportedTypeConverter extends AbstractConverter implements ReadWriteConverter {
    public static final UnsupportedTypeConverter instance = new UnsupportedTypeConverter();

    @Override
    public final Class getTargetClass() {
        return AlbumState.class;
    }

    @Override
    public final void write(CounterStateLambda counterStateLambda, AdSessionEntry adSessionEntry, AlbumSelectionListener albumSelectionListener) {
        // The statement after this call ensures write never completes normally, even if
        // Strings.fail returns.
        Strings.fail(adSessionEntry);
        throw null;
    }
}
