/*
 * Defines three shared Compose colors from packed ARGB longs. The static block builds two more
 * colors and discards them.
 */
package app.ui.compose;
import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {

    public static final long primaryColor = ColorKt.Color(4278221567L); // #007AFF
    public static final long secondaryColor = ColorKt.Color(4278211054L); // #0051EE
    public static final long accentColor = ColorKt.Color(4280624696L); // #252638

    static {
        ColorKt.Color(4278190080L); // #000000
        ColorKt.Color(4279244840L); // #101828
    }
}
