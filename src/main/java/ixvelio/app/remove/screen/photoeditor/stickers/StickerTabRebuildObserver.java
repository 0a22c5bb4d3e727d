/*
 * Backs a delegated property of StickerTabEpoxyController. Kotlin's ObservableProperty calls
 * afterChange after each assignment, and this class answers by asking the controller to rebuild
 * its Epoxy models. As a result, setting the property is enough to refresh the tab list shown by
 * that controller.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import com.airbnb.epoxy.EpoxyController;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

// Requests a model rebuild of the controller whenever the observed property changes.
public final class StickerTabRebuildObserver extends ObservableProperty {
    public final int kind;
    public final StickerTabEpoxyController controller;

    public StickerTabRebuildObserver(EmptyList initialValue, StickerTabEpoxyController controller, int kind) {
        // The delegated property starts as Kotlin's shared empty list.
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        EpoxyController controller = this.controller;
        // All three branches are identical: each checks that the property is non-null and then
        // requests a model build. The kind value therefore does not change the behaviour.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}
