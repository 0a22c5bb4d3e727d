/*
 * Kotlin observable property delegate that, after each assignment, asks the adjustment menu's
 * Epoxy controller to rebuild its models.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import java.util.List;

/**
 * Observable property that asks its controller to rebuild the models
 * whenever the value has changed.
 */

public final class AdjustPropertyObserver extends ObservableProperty {

    public final int kind;
    public final AdjustMenuEpoxyController controller;

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // default shares case 0, and all three kinds do the same work: check that the property is
        // non-null, then request a model build. afterChange runs on every set through the
        // delegate, with no equality check between the old and new values.
        switch (kind) {
            default:
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
        }
    }

    public AdjustPropertyObserver(List list, AdjustMenuEpoxyController controller, int kind) {
        super(list);
        this.kind = kind;
        this.controller = controller;
    }
}
