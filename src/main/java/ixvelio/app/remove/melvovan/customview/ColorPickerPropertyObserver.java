/*
 * A Kotlin observable property delegate that asks a ColorEpoxyController to rebuild its models
 * after each assignment. The initial value goes to the superclass without calling afterChange.
 */
package ixvelio.app.remove.melvovan.customview;

import java.io.Serializable;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerPropertyObserver extends ObservableProperty {
   public final int propertyIndex;
   public final ColorEpoxyController controller;

   public ColorPickerPropertyObserver(Serializable initialValue, ColorEpoxyController controller, int propertyIndex) {
      super(initialValue);
      this.propertyIndex = propertyIndex;
      this.controller = controller;
   }

   // Every observed property rebuilds the models in the same way when it changes.
   @Override
   public final void afterChange(KProperty property, Object oldValue, Object newValue) {
      Intrinsics.checkNotNullParameter(property, "property");
      // Old and new values are not compared, so assigning an equal value still requests a rebuild.
      this.controller.requestModelBuild();
   }
}
