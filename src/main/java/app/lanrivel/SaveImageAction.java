/*
 * Immutable UI action that requests an image save at a given quality; equality, hash and text form
 * all depend on that quality alone.
 */
package app.lanrivel;

import kotlin.jvm.internal.Intrinsics;

public final class SaveImageAction implements app.uistate.UiAction {
    public final QualityLevel quality;

    public SaveImageAction(QualityLevel quality) {
        super();
        // A null quality throws at construction, so quality is never null afterwards and hashCode
        // can call it without a check.
        Intrinsics.checkNotNullParameter(quality, "quality");
        this.quality = quality;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveImageAction)) {
            return false;
        }
        SaveImageAction other = (SaveImageAction) o;
        // == compares identity, so two SaveImageAction(QualityLevel.BEST) values are equal because
        // both hold the same BEST object.
        return quality == other.quality;
    }

    @Override
    public final int hashCode() {
        return quality.hashCode();
    }

    @Override
    public final String toString() {
        return "SaveImage(quality=" + quality + ")";
    }
}
