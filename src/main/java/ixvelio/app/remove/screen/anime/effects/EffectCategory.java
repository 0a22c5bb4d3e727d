/*
 * Value object that pairs an optional category name with its list of effects, compared and hashed
 * on both.
 */
package ixvelio.app.remove.screen.anime.effects;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EffectCategory {
    public final String categoryName;
    public final List effects;

    /**
     * Only the list is null-checked; a null name is allowed and stored as is.
     */
    public EffectCategory(String str, List list) {
        Intrinsics.checkNotNullParameter(list, "effects");
        this.categoryName = str;
        this.effects = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectCategory)) {
            return false;
        }
        EffectCategory other = (EffectCategory) obj;
        String str = other.categoryName;
        // areEqual is null-safe, so two categories with null names can still be equal.
        if (!Intrinsics.areEqual(this.categoryName, str)) {
            return false;
        }
        if (Intrinsics.areEqual(this.effects, other.effects)) {
            return true;
        }
        return false;
    }

    /**
     * Example: a null name and an empty list give 0 * 31 + 1 = 1, since an empty List hashes to 1.
     */
    public final int hashCode() {
        // A null categoryName hashes as 0, matching equals, which accepts it.
        return this.effects.hashCode() + ((this.categoryName == null ? 0 : this.categoryName.hashCode()) * 31);
    }

    public final String toString() {
        return "Category(categoryName=" + this.categoryName + ", effects=" + this.effects + ")";
    }
}
