/*
 * Holds the main menu's Epoxy controller together with a MenuCallback in one i_2 implementation,
 * and only stores the two references.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main;

import callback.MenuCallback;

import com.airbnb.epoxy.i_2;

import uk.a_2;

public final class MainMenuItemBinding implements i_2 {
    public final a_2 callbacks;
    public final EditorMainMenuEpoxyController controller;

    public MainMenuItemBinding(EditorMainMenuEpoxyController editorMainMenuEpoxyController, MenuCallback menuCallback) {
        this.controller = editorMainMenuEpoxyController;
        this.callbacks = menuCallback;
    }
}
