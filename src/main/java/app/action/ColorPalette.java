/*
 * Holds sixteen packed color values for the primary, secondary, tertiary and surface roles as an
 * immutable value object. Each role has its own color, a matching "on" content color and a
 * container or variant pair. The fields are public and final, so a palette is never changed after
 * construction. equals compares all sixteen fields through AppColors.colorEquals, and hashCode
 * folds all sixteen in constructor order. Two palettes built from the same sixteen values
 * therefore compare equal and hash alike.
 */
package app.action;

import app.graphics.AppColors;
import hashing.HashUtils;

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
     * Parameters go role by role (color, on-color, container, on-container), which differs from
     * the field declaration order. All sixteen are long, so the compiler cannot catch two swapped
     * arguments; callers must keep this order.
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
        // Only another ColorPalette can be equal. The && chain stops at the first field pair that
        // colorEquals reports as different.
        if (o != null && o instanceof ColorPalette) {
            ColorPalette other = (ColorPalette) o;
            return AppColors.colorEquals(this.primary, other.primary) && AppColors.colorEquals(this.onPrimary, other.onPrimary) &&
                    AppColors.colorEquals(this.primaryContainer, other.primaryContainer) && AppColors.colorEquals(this.onPrimaryContainer, other.onPrimaryContainer) &&
                    AppColors.colorEquals(this.secondary, other.secondary) && AppColors.colorEquals(this.onSecondary, other.onSecondary) &&
                    AppColors.colorEquals(this.secondaryContainer, other.secondaryContainer) && AppColors.colorEquals(this.onSecondaryContainer, other.onSecondaryContainer) &&
                    AppColors.colorEquals(this.tertiary, other.tertiary) && AppColors.colorEquals(this.onTertiary, other.onTertiary) &&
                    AppColors.colorEquals(this.tertiaryContainer, other.tertiaryContainer) && AppColors.colorEquals(this.onTertiaryContainer, other.onTertiaryContainer) &&
                    AppColors.colorEquals(this.surface, other.surface) && AppColors.colorEquals(this.onSurface, other.onSurface) &&
                    AppColors.colorEquals(this.surfaceVariant, other.surfaceVariant) && AppColors.colorEquals(this.onSurfaceVariant, other.onSurfaceVariant);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = AppColors.stable;
        // The hash starts from primary's Long.hashCode times 31; for example, primary 5L gives
        // 155. The next fourteen fields are folded in with HashUtils.hashLong and factor 31,
        // following the constructor order. If a field is removed from this chain, palettes that
        // differ only in that field will collide, though equals still tells them apart.
        int hash = Long.hashCode(this.primary) * 31;
        hash = HashUtils.hashLong(this.onPrimary, hash, 31);
        hash = HashUtils.hashLong(this.primaryContainer, hash, 31);
        hash = HashUtils.hashLong(this.onPrimaryContainer, hash, 31);
        hash = HashUtils.hashLong(this.secondary, hash, 31);
        hash = HashUtils.hashLong(this.onSecondary, hash, 31);
        hash = HashUtils.hashLong(this.secondaryContainer, hash, 31);
        hash = HashUtils.hashLong(this.onSecondaryContainer, hash, 31);
        hash = HashUtils.hashLong(this.tertiary, hash, 31);
        hash = HashUtils.hashLong(this.onTertiary, hash, 31);
        hash = HashUtils.hashLong(this.tertiaryContainer, hash, 31);
        hash = HashUtils.hashLong(this.onTertiaryContainer, hash, 31);
        hash = HashUtils.hashLong(this.surface, hash, 31);
        hash = HashUtils.hashLong(this.onSurface, hash, 31);
        hash = HashUtils.hashLong(this.surfaceVariant, hash, 31);
        // The last field is added without the factor 31, which closes the chain.
        return Long.hashCode(this.onSurfaceVariant) + hash;
    }
}
