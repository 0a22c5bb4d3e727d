/*
 * Kotlin property delegate tied to a HomeCutoutEpoxyController that asks the controller to rebuild
 * its Epoxy models whenever the delegated property is assigned. The value starts as null.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerRebuildObserver<T> extends ObservableProperty<T> {
    /**
     * Selects a branch in afterChange; kinds 0, 1 and any other value all end in the same rebuild.
     */
    public final int kind;
    public final HomeCutoutEpoxyController controller;

    public ControllerRebuildObserver(HomeCutoutEpoxyController controller, int kind) {
        super(null);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // afterChange runs after every assignment, even one that stores an equal value, so each
        // assignment queues a rebuild.
        int k = kind;
        EpoxyController c = controller;
        // every kind of observed property rebuilds the models when it changes
        switch (k) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                c.requestModelBuild();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                c.requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                c.requestModelBuild();
                break;
        }
    }
}
