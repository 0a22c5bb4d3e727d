/*
 * Immutable holder of four packed colors: container and content colors for the enabled state, plus
 * the same pair for the disabled state. equals compares all four through AppColors.colorEquals,
 * and hashCode combines them in constructor order with factor 31.
 */
package app.action;

import app.graphics.AppColors;

public final class ContentColors {

    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ContentColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not a ContentColors is unequal. Otherwise the four pairs are compared
        // in order and the check stops at the first mismatch.
        if (o != null && o instanceof ContentColors) {
            ContentColors colors = (ContentColors) o;
            return AppColors.colorEquals(this.containerColor, colors.containerColor) &&
                    AppColors.colorEquals(this.contentColor, colors.contentColor) &&
                    AppColors.colorEquals(this.disabledContainerColor, colors.disabledContainerColor) &&
                    AppColors.colorEquals(this.disabledContentColor, colors.disabledContentColor);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = AppColors.stable;
        // Starts from containerColor times 31, folds in contentColor and disabledContainerColor
        // with HashUtils.hashLong, and adds disabledContentColor last without a factor.
        int hash = Long.hashCode(this.containerColor) * 31;
        hash = hashing.HashUtils.hashLong(this.contentColor, hash, 31);
        hash = hashing.HashUtils.hashLong(this.disabledContainerColor, hash, 31);
        return Long.hashCode(this.disabledContentColor) + hash;
    }
}
