/*
 * Observable property holding the profile-photo color list, starting from the EmptyList passed to
 * the superclass. Each assignment makes afterChange ask the color Epoxy controller to rebuild its
 * models.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ColorPropertyObserver
        extends ObservableProperty {
    /**
     * Chooses the afterChange branch. Branches 0, 1 and default do identical work, so any int
     * value behaves the same.
     */
    public final int kind;
    public final ProfilePhotoColorEpoxyController controller;


    public ColorPropertyObserver(
            EmptyList emptyList, ProfilePhotoColorEpoxyController controller,
            int kind
    ) {
        super(emptyList);
        this.kind = kind;
        this.controller = controller;
    }


    /**
     * Runs after the new value is stored. The old and new values are ignored; only the rebuild
     * request matters.
     */
    @Override
    public final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
            }
        }
    }
}
