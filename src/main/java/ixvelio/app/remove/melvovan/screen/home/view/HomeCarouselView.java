/*
 * Epoxy carousel created in code with no attribute set, which returns null from
 * getSnapHelperFactory, so no snap helper factory is supplied.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

public final class HomeCarouselView
  extends Carousel
{
  public HomeCarouselView(Context context)
  {
    super(context, null);
  }
  
  @Override
  public Carousel.SnapHelperFactory getSnapHelperFactory()
  {
    return null;
  }
}
