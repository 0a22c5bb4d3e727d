/*
 * Layout for the see-all tile. It inflates its template into this LinearLayout, finds the image
 * and title children and wraps them with the root in a binding, throwing with the resource name of
 * the first missing child. It then lays its children out vertically and centred; the click
 * listener property is only stored.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.SeeAllTemplateBinding;
import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class SeeAllTemplateView
  extends LinearLayout
{
  public View.OnClickListener clickListener;
  
  public final SeeAllTemplateBinding binding;
  
  public SeeAllTemplateView(Context context)
  {
    super(context, null);
    LayoutInflater.from(context).inflate(R.layout.home_template_see_all, this);
    // i holds the id being looked up, for the error message.
    int i = R.id.image_view;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(this, R.id.image_view);
    if (imageView != null)
    {
      i = R.id.title;
      TextView titleView = (TextView)ViewBindings.findChildViewById(this, R.id.title);
      if (titleView != null)
      {
        this.binding = new SeeAllTemplateBinding(this, imageView, titleView, 3);
        // 1 is LinearLayout.VERTICAL and 17 is Gravity.CENTER.
        setOrientation(1);
        setGravity(17);
        return;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
  }
  
  public final View.OnClickListener getClickListener()
  {
    return this.clickListener;
  }
  
  public final void setClickListener(View.OnClickListener clickListener)
  {
    this.clickListener = clickListener;
  }
}
