/*
 * Coil decoder that ignores its source and always yields a solid black drawable, not marked as
 * sampled; one shared instance sits in the static field.
 */
package app.billing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import coil.decode.DecodeResult;
import coil.decode.Decoder;
import kotlin.coroutines.Continuation;

public final class BlackPlaceholder implements Decoder {
    public static final BlackPlaceholder blackPlaceholder = new BlackPlaceholder();

    @Override
    public final Object decode(Continuation continuation) {
        return new DecodeResult(new ColorDrawable(Color.BLACK), false);
    }
}
