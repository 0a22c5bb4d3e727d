/*
 * Title row for a home section. It inflates its layout into itself, looks up the more icon, the
 * title text and the badge image, and wraps them in a binding, throwing if any is absent. The
 * title, count, badge, hasMore flag, click listener and loadMore callback are plain properties;
 * their setters only store values and do not touch the child views.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import app.binding.VideoThumbnailBinding;
import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBindings;

public final class HomeTitleView
  extends ConstraintLayout
{
  public boolean hasMore;
  
  public String badge;
  
  public View.OnClickListener clickListener;
  
  public Function0 loadMore;
  
  /**
   * Built once in the constructor from the three looked-up children.
   */
  public final VideoThumbnailBinding binding;
  
  public String title;
  
  public String count;
  
  public HomeTitleView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this);
    // i tracks the id currently being looked up, so the exception names the first child that was
    // not found.
    int i = R.id.iv_more;
    ImageView moreView = (ImageView)ViewBindings.findChildViewById(this, R.id.iv_more);
    if (moreView != null)
    {
      i = R.id.title;
      TextView titleView = (TextView)ViewBindings.findChildViewById(this, R.id.title);
      if (titleView != null)
      {
        i = R.id.tv_badge;
        ImageView badgeView = (ImageView)ViewBindings.findChildViewById(this, R.id.tv_badge);
        if (badgeView != null)
        {
          this.binding = new VideoThumbnailBinding(this, moreView, titleView, badgeView, 9);
          // Title and count start as empty strings, while badge, clickListener and loadMore stay
          // null and hasMore stays false.
          this.title = "";
          this.count = "";
          return;
        }
      }
    }
    // Reached when any lookup returns null; getResourceName turns the id into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
  }
  
  public final String getBadge()
  {
    return this.badge;
  }
  
  public final View.OnClickListener getClickListener()
  {
    return this.clickListener;
  }
  
  public final String getCount()
  {
    return this.count;
  }
  
  public final boolean getHasMore()
  {
    return this.hasMore;
  }
  
  public final Function0 getLoadMore()
  {
    return this.loadMore;
  }
  
  public final String getTitle()
  {
    return this.title;
  }
  
  public final void setBadge(String badge)
  {
    this.badge = badge;
  }
  
  public final void setClickListener(View.OnClickListener clickListener)
  {
    this.clickListener = clickListener;
  }
  
  public final void setCount(String count)
  {
    this.count = count;
  }
  
  public final void setHasMore(boolean hasMore)
  {
    this.hasMore = hasMore;
  }
  
  public final void setLoadMore(Function0 loadMore)
  {
    this.loadMore = loadMore;
  }
  
  public final void setTitle(String title)
  {
    this.title = title;
  }
}
