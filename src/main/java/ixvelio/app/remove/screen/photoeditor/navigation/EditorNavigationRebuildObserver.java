/*
 * Asks its EditorNavigationEpoxyController to rebuild its models on each afterChange call. All
 * three kind branches run identical steps, passing the property and the text "property" to p_2.h
 * first, so kind does not change the outcome. The list given to the constructor goes straight to
 * the superclass.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import hk.p_2;

import ik.u_2;

public final class EditorNavigationRebuildObserver extends xk.a_2 {
  public final int kind;
  public final EditorNavigationEpoxyController controller;

  public EditorNavigationRebuildObserver(u_2 list, EditorNavigationEpoxyController editorNavigationEpoxyController, int n) {
    super(list);
    this.kind = n;
    this.controller = editorNavigationEpoxyController;
  }

  @Override
  public final void afterChange(bl.u_2 delegatedProperty, Object ojbect, Object obj) {
    switch (this.kind) {
      case 2:
        p_2.h(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
      case 1:
        p_2.h(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
      default:
        p_2.h(delegatedProperty, "property");
        this.controller.requestModelBuild();
    }
  }
}
