/*
 * Rebuilds an Epoxy text-item controller whenever a delegated Kotlin property changes. The
 * property starts as an empty list, and after every assignment afterChange asks the controller for
 * a fresh model build.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ControllerRebuildObserver extends ObservableProperty {
   public final int propertyIndex;
   public final TextItemEpoxyController controller;

   public ControllerRebuildObserver(EmptyList initialValue, TextItemEpoxyController controller, int propertyIndex) {
      super(initialValue);
      this.propertyIndex = propertyIndex;
      this.controller = controller;
   }

   @Override
   public final void afterChange(KProperty property, Object oldValue, Object newValue) {
      int propertyIndex = this.propertyIndex;
      EpoxyController controller = this.controller;
      // Both branches run the same null check and rebuild request, so the stored index does not
      // change behaviour.
      switch(propertyIndex) {
         case 0:
            Intrinsics.checkNotNullParameter(property, "property");
            controller.requestModelBuild();
            return;
         default:
            Intrinsics.checkNotNullParameter(property, "property");
            controller.requestModelBuild();
      }
   }
}
