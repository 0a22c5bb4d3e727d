/*
 * Acts as a Kotlin observable-property delegate that asks the shared controller to rebuild its
 * models after the observed value is set, even when the new value equals the old one. The kind
 * number given at construction picks a branch in afterChange. Every branch, including default,
 * does the same two steps: it checks that the property argument is not null and then calls
 * requestModelBuild.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class BackgroundGenerationChangeObserver extends ObservableProperty {

   public final int kind;
   public final BackgroundGenerationController controller;


   public BackgroundGenerationChangeObserver(Serializable initialValue, BackgroundGenerationController controller, int kind) {
      super(initialValue);
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void afterChange(KProperty property, Object oldValue, Object newValue) {
      // All branches are identical, so any kind value, including one outside 0 to 4 that falls to
      // default, ends in one rebuild request.
      switch(this.kind) {

      case 0 : 
         Intrinsics.checkNotNullParameter(property, "property");
         this.controller.requestModelBuild();
         return;

      case 1 : 
         Intrinsics.checkNotNullParameter(property, "property");
         this.controller.requestModelBuild();
         return;

      case 2 : 
         Intrinsics.checkNotNullParameter(property, "property");
         this.controller.requestModelBuild();
         return;

      case 3 : 
         Intrinsics.checkNotNullParameter(property, "property");
         this.controller.requestModelBuild();
         return;

      case 4 : 
         Intrinsics.checkNotNullParameter(property, "property");
         this.controller.requestModelBuild();
         return;

      default : 
         Intrinsics.checkNotNullParameter(property, "property");
         this.controller.requestModelBuild();
         return;
      }
   }
}
