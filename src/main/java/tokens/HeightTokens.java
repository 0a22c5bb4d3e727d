package tokens;

/** The height token ThemeConstants reads (dp); 64 is Material3's top app bar container height, the bar app/action lays out. */
public final class HeightTokens {
    public static final float height = 64.0f;
}
