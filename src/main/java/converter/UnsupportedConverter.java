/*
 * Converter for ImagePickerListener whose write always fails, handing the source entry to
 * Strings.fail.
 */
package converter;

import core.AdSessionEntry;
import core.AlbumSelectionListener;
import core.CounterStateLambda;
import core.ImagePickerListener;

import text.Strings;

public final class UnsupportedConverter extends AbstractConverter implements ReadWriteConverter {
    public static final UnsupportedConverter instance = new UnsupportedConverter();

    @Override
    public final Class getTargetClass() {
        return ImagePickerListener.class;
    }

    @Override
    public final void write(CounterStateLambda counterStateLambda, AdSessionEntry adSessionEntry, AlbumSelectionListener albumSelectionListener) {
        // The statement after this call ensures write never completes normally, even if
        // Strings.fail returns.
        Strings.fail(adSessionEntry);
        throw null;
    }
}
