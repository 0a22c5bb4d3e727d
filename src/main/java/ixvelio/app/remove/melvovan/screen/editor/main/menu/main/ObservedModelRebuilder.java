/*
 * Kotlin property delegate that asks the main menu's Epoxy controller to rebuild its models after
 * a delegated property is assigned. ObservableProperty stores the new value before calling
 * afterChange, so the rebuild sees the updated value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ObservedModelRebuilder extends ObservableProperty {
    /**
     * Selects a branch in afterChange, but every branch makes the same call, so the value does not
     * change the outcome.
     */
    public final int kind;
    public final EditorMainMenuEpoxyController controller;

    public ObservedModelRebuilder(Object initialValue, EditorMainMenuEpoxyController editorMainMenuEpoxyController, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = editorMainMenuEpoxyController;
    }

    @Override
    public final void afterChange(KProperty delegatedProperty, Object oldValue, Object newValue) {
        // ObservableProperty calls afterChange on every accepted assignment, even when the new
        // value equals the old one, so each set requests a build.
        int kind = this.kind;
        EpoxyController editorMainMenuEpoxyController = this.controller;
        // Every observed property rebuilds the menu models when it changes.
        switch (kind) {
            case 0:
                editorMainMenuEpoxyController.requestModelBuild();
                break;
            case 1:
                editorMainMenuEpoxyController.requestModelBuild();
                break;
            default:
                editorMainMenuEpoxyController.requestModelBuild();
                break;
        }
    }
}
