/*
 * Backs a delegated property of StickerItemEpoxyController. Kotlin's ObservableProperty calls
 * afterChange after each assignment, and this class responds by requesting a fresh model build.
 * Assigning a new list to that property therefore refreshes the sticker grid.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import com.airbnb.epoxy.EpoxyController;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

// Requests a model rebuild of the controller whenever the observed property changes.
public final class StickerItemRebuildObserver extends ObservableProperty {
    public final int kind;
    public final StickerItemEpoxyController controller;

    public StickerItemRebuildObserver(EmptyList initialValue, StickerItemEpoxyController controller, int kind) {
        // The observed property starts as Kotlin's shared empty list.
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        EpoxyController controller = this.controller;
        // Both branches behave the same way: they check that the property is non-null and request
        // a model build, whatever the kind value is.
        switch (kind) {
            case 0:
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
