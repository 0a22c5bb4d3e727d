/*
 * A card view for the picker entry. The constructor inflates its layout into the card and checks
 * that the image view child exists. It then applies elevation and corner radius from dimension
 * resources, and a foreground drawable taken from a theme attribute. The icon size, 40 dp by
 * default, and the click listener are plain fields.
 */
package ixvelio.app.remove.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

import androidx.viewbinding.ViewBindings;

public final class ColorPickItemView extends CardView {
   public float iconSizeDp = 40.0F;
   public View.OnClickListener clickListener;

   public ColorPickItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.ixvelio_color_pick_item_view, this);
      // A missing image_view child fails construction with a NullPointerException that names the
      // resource, before any styling is applied.
      if (ViewBindings.findChildViewById(this, R.id.image_view) == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(R.id.image_view)));
      } else {
         this.setCardElevation(this.getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
         this.setRadius(this.getResources().getDimensionPixelSize(R.dimen.margin_3));
         TypedValue value = new TypedValue();
         // 16843534 is android.R.attr.selectableItemBackground
         context.getTheme().resolveAttribute(16843534, value, true);
         // resolveAttribute with resolveRefs true leaves a resource id in value, and that id is
         // loaded as the card's foreground drawable.
         this.setForeground(ContextCompat.getDrawable(context, value.resourceId));
      }
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final float getIconSizeDp() {
      return this.iconSizeDp;
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setIconSizeDp(float iconSizeDp) {
      this.iconSizeDp = iconSizeDp;
   }
}
