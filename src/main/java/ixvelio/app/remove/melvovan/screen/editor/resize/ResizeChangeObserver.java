/*
 * Property delegate that starts from an empty list and requests a model rebuild from its resize
 * controller after each assignment. The variant number selects a switch branch, but every branch
 * makes the same request.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ResizeChangeObserver extends ObservableProperty {
    public final int variant;
    public final ResizeController controller;

    public ResizeChangeObserver(EmptyList initialValue, ResizeController resizeController, int variant) {
        super(initialValue);
        this.variant = variant;
        this.controller = resizeController;
    }

    /**
     * Called once the new value has been stored, so the rebuilt models see it; assigning an equal
     * value still triggers a rebuild.
     */
    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int i = this.variant;
        EpoxyController epoxyController = this.controller;
        // Every variant rebuilds the models when its observed property changes.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}
