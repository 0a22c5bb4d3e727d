package app.ui.compose;

public abstract class ColorPalette {

    /**
     * The argb values stay as written, alpha included.
     */
    public static final long primaryColor = androidx.compose.ui.graphics.a_2.c(4278221567L); // #007AFF
    public static final long secondaryColor = androidx.compose.ui.graphics.a_2.c(4278211054L); // #0051EE
    public static final long accentColor = androidx.compose.ui.graphics.a_2.c(4280624696L); // #252638

    static {
        // These two results are discarded, so no field exposes either color.
        androidx.compose.ui.graphics.a_2.c(4278190080L); // #000000
        androidx.compose.ui.graphics.a_2.c(4279244840L); // #101828
    }
}
