/*
 * Property delegate that starts from an empty list and asks its tab controller to rebuild models
 * after every assignment, so the tab strip shows the new value. The variant number picks a branch
 * in afterChange, but each branch does the same thing.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class TabRebuildObserver extends ObservableProperty {
    public final int variant;
    public final TabEpoxyController controller;

    public TabRebuildObserver(EmptyList initialValue, TabEpoxyController tabEpoxyController, int variant) {
        super(initialValue);
        this.variant = variant;
        this.controller = tabEpoxyController;
    }

    /**
     * Runs after the new value is stored, so the rebuild reads it; it fires on every assignment,
     * including one that sets an equal value.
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
