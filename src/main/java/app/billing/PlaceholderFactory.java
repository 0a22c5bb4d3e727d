/*
 * Coil decoder factory that ignores the fetched source, the options and the loader, and always
 * returns the shared black placeholder decoder, so requests using it never decode the real image.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import coil.ImageLoader;
import coil.decode.Decoder;
import coil.fetch.SourceResult;
import coil.request.Options;

public final class PlaceholderFactory implements Decoder.Factory {
    @Override
    public final Decoder create(SourceResult data, Options options, ImageLoader imageLoader) {
        Intrinsics.checkNotNullParameter(data, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(options, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(imageLoader, "<anonymous parameter 2>");
        return BlackPlaceholder.blackPlaceholder;
    }
}
