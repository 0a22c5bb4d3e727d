package app.action;


/**
 * Sixteen packed colours stored as longs. Equality compares each one with AppColors.colorEquals.
 */
public final class ColorPalette {
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onSecondary;
    public final long onSecondaryContainer;
    public final long onTertiary;
    public final long onTertiaryContainer;
    public final long primary;
    public final long primaryContainer;
    public final long secondary;
    public final long secondaryContainer;
    public final long surface;
    public final long surfaceVariant;
    public final long tertiary;
    public final long tertiaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;

    /**
     * Parameters come in colour/on-colour pairs, not in field declaration order. Swapping two
     * longs still compiles, so callers must keep this order.
     */
    public ColorPalette(
            long primary, long onPrimary, long primaryContainer, long onPrimaryContainer,
            long secondary, long onSecondary, long secondaryContainer, long onSecondaryContainer,
            long tertiary, long onTertiary, long tertiaryContainer, long onTertiaryContainer,
            long surface, long onSurface, long surfaceVariant, long onSurfaceVariant) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof ColorPalette) {
            ColorPalette other = (ColorPalette) o;
            // All sixteen colours must match, and the comparison stops at the first mismatch.
            return this.primary == other.primary && this.onPrimary == other.onPrimary &&
                    this.primaryContainer == other.primaryContainer && this.onPrimaryContainer == other.onPrimaryContainer &&
                    this.secondary == other.secondary && this.onSecondary == other.onSecondary &&
                    this.secondaryContainer == other.secondaryContainer && this.onSecondaryContainer == other.onSecondaryContainer &&
                    this.tertiary == other.tertiary && this.onTertiary == other.onTertiary &&
                    this.tertiaryContainer == other.tertiaryContainer && this.onTertiaryContainer == other.onTertiaryContainer &&
                    this.surface == other.surface && this.onSurface == other.onSurface &&
                    this.surfaceVariant == other.surfaceVariant && this.onSurfaceVariant == other.onSurfaceVariant;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = AppColors.stable;
        // Fields are chained with multiplier 31 in constructor order, with onSurfaceVariant added
        // last.
        int hash = Long.hashCode(this.primary) * 31;
        hash = q4.c_2.f(this.onPrimary, hash, 31);
        hash = q4.c_2.f(this.primaryContainer, hash, 31);
        hash = q4.c_2.f(this.onPrimaryContainer, hash, 31);
        hash = q4.c_2.f(this.secondary, hash, 31);
        hash = q4.c_2.f(this.onSecondary, hash, 31);
        hash = q4.c_2.f(this.secondaryContainer, hash, 31);
        hash = q4.c_2.f(this.onSecondaryContainer, hash, 31);
        hash = q4.c_2.f(this.tertiary, hash, 31);
        hash = q4.c_2.f(this.onTertiary, hash, 31);
        hash = q4.c_2.f(this.tertiaryContainer, hash, 31);
        hash = q4.c_2.f(this.onTertiaryContainer, hash, 31);
        hash = q4.c_2.f(this.surface, hash, 31);
        hash = q4.c_2.f(this.onSurface, hash, 31);
        hash = q4.c_2.f(this.surfaceVariant, hash, 31);
        return Long.hashCode(this.onSurfaceVariant) + hash;
    }
}
