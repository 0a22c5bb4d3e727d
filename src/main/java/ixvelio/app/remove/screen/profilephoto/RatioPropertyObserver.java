/*
 * Observable property holding the ratio list for the ratio Epoxy controller, starting from the
 * given EmptyList. Every assignment triggers a request to rebuild that controller's models.
 */
package ixvelio.app.remove.screen.profilephoto;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class RatioPropertyObserver
        extends ObservableProperty {
    /**
     * Selects the afterChange branch. Cases 0, 1 and default are identical, so the value does not
     * change behavior.
     */
    public final int kind;
    public final ProfilePhotoRatioEpoxyController controller;


    public RatioPropertyObserver(
            EmptyList emptyList, ProfilePhotoRatioEpoxyController controller,
            int kind
    ) {
        super(emptyList);
        this.kind = kind;
        this.controller = controller;
    }


    /**
     * Called after the new value has been stored. Both values are ignored, and only the rebuild
     * request is issued.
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
