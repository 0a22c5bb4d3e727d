/*
 * Property delegate that asks its FilterMenuEpoxyController to rebuild its models after each
 * assignment to the watched value. Every kind, whether 1, 2, 3 or any other, runs the same steps,
 * so kind does not change the outcome. The starting value given to the constructor is stored
 * without a build.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class FilterRebuildObserver<T> extends ObservableProperty<T> {
  public final int kind;
  public final FilterMenuEpoxyController controller;

  public FilterRebuildObserver(T list, FilterMenuEpoxyController filterMenuEpoxyController, int n) {
    super(list);
    this.kind = n;
    this.controller = filterMenuEpoxyController;
  }

  @Override
  public final void afterChange(KProperty delegatedProperty, Object ojbect, Object obj) {
    switch (this.kind) {
      case 3:
        // A null property reference throws before any build is requested.
        Intrinsics.checkNotNullParameter(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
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
