/*
 * Kotlin property delegate that calls requestModelBuild on the given home controller after each
 * assignment, even when the new value equals the old one, and keeps a property id alongside.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class RebuildOnChangeProperty
  extends ObservableProperty
{
  public final int propertyId;
  
  public final BaseHomeEpoxyController controller;
  
  public RebuildOnChangeProperty(Object initialValue, BaseHomeEpoxyController controller, int propertyId)
  {
    super(initialValue);
    this.propertyId = propertyId;
    this.controller = controller;
  }

  // Every observed property rebuilds the models when it changes
  @Override
  public final void afterChange(KProperty property, Object oldValue, Object newValue)
  {
    this.controller.requestModelBuild();
  }
}
