package app.billing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Shared stateless decode result: a solid black drawable.
 */
public final class BlackPlaceholder implements v7.i_2 {
    public static final BlackPlaceholder blackPlaceholder = new BlackPlaceholder();

    @Override
    public final Object a(lk.Continuation continuation) {
        // False is passed as the second argument alongside the drawable.
        return new v7.g_2(new ColorDrawable(Color.BLACK), false);
    }
}
