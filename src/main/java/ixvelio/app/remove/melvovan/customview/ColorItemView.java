/*
 * A card view for one color entry. The constructor inflates the child layout through
 * ColorItemBinding with this card as parent, sets a default icon size of 40 dp, then takes
 * elevation and corner radius from dimension resources. The color, selection flag, icon size and
 * click listener are plain fields that callers set from outside.
 */
package ixvelio.app.remove.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.ColorItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class ColorItemView extends CardView {
   public float iconSizeDp;
   public String color;
   public boolean itemSelected;
   public View.OnClickListener clickListener;
   public final ColorItemBinding binding;

   public ColorItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater inflater = LayoutInflater.from(context);
      this.binding = ColorItemBinding.inflate(inflater, this);
      this.iconSizeDp = 40.0F;
      this.setCardElevation(this.getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
      this.setRadius(this.getResources().getDimensionPixelSize(R.dimen.margin_3));
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   /**
    * The color has no default, so setColor must run before this getter. Until then the getter
    * throws UninitializedPropertyAccessException, and the trailing throw is never reached.
    */
   public final String getColor() {
      String value = this.color;
      if (value != null) {
         return value;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("color");
         throw null;
      }
   }

   public final float getIconSizeDp() {
      return this.iconSizeDp;
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public final void setColor(String color) {
      // Null is rejected here, which keeps the getter's result non-null.
      Intrinsics.checkNotNullParameter(color, "<set-?>");
      this.color = color;
   }

   public final void setIconSizeDp(float iconSizeDp) {
      this.iconSizeDp = iconSizeDp;
   }

   public final void setItemSelected(boolean itemSelected) {
      this.itemSelected = itemSelected;
   }
}
