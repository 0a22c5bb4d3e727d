package ixvelio.app.remove.screen.photoeditor.navigation;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;


/**
 * Navigation counterpart of FilterRebuildObserver. Every kind requests a model rebuild whenever
 * the observed property changes.
 */
public final class EditorNavigationRebuildObserver extends ObservableProperty {
  public final int kind;
  public final EditorNavigationEpoxyController controller;

  /**
   * The fields are assigned before the super call so the controller is set before any callback can
   * run.
   */
  public EditorNavigationRebuildObserver(EmptyList list, EditorNavigationEpoxyController editorNavigationEpoxyController, int n) {
    this.kind = n;
    this.controller = editorNavigationEpoxyController;
    super(list);
  }

  @Override
  public final void afterChange(KProperty delegatedProperty, Object ojbect, Object obj) {
    switch (this.kind) {
      case 2:
        Intrinsics.checkNotNullParameter(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
      case 1:
        Intrinsics.checkNotNullParameter(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
      default:
        Intrinsics.checkNotNullParameter(delegatedProperty, "property");
        this.controller.requestModelBuild();
    }
  }
}
