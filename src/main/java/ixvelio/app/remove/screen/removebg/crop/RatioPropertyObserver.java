/*
 * Delegate for observable properties of RatioEpoxyController that asks the controller to rebuild
 * its models after each assignment.
 */
package ixvelio.app.remove.screen.removebg.crop;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class RatioPropertyObserver<T> extends ObservableProperty<T> {
    // Selects which observed property this instance belongs to; every variant rebuilds the models.
    public final int kind;
    public final RatioEpoxyController controller;

    public RatioPropertyObserver(T initialValue, RatioEpoxyController ratioEpoxyController, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = ratioEpoxyController;
    }

    /**
     * ObservableProperty calls this after every set without comparing old and new values, so
     * assigning an equal value still triggers a rebuild.
     */
    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0:
                // Throws before the rebuild request if property is null.
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}
