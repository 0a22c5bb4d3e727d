/*
 * Builds a full frame view for the generate-more row by inflating its layout into itself and
 * binding a text label, a pro icon and a linear layout. It keeps the pro flag, a count and a click
 * listener as plain fields that the Epoxy model sets. The setters only store values; the model's
 * post-bind step reads them to fill the label and the icon.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.RowBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

public final class BackgroundGenerationGenMoreView extends FrameLayout {

   public boolean pro;
   public final RowBinding binding;
   public int numMore;
   public View.OnClickListener clickListener;


   public BackgroundGenerationGenMoreView(Context context) {
      super(context, (AttributeSet)null);
      Intrinsics.checkNotNullParameter(context, "context");
      // Passing this as the root attaches the inflated children directly to this frame.
      LayoutInflater.from(context).inflate(R.layout.generate_background_more_item_view, this);
      // id tracks the lookup in progress, so a failure reports the first missing child. Each later
      // lookup runs only after the one before it has succeeded.
      int id = R.id.generate_more;
      TextView generateMore = (TextView)ViewBindings.findChildViewById(this, R.id.generate_more);
      if(generateMore != null) {
         id = R.id.ic_genmore_pro;
         ImageView icGenmorePro = (ImageView)ViewBindings.findChildViewById(this, R.id.ic_genmore_pro);
         if(icGenmorePro != null) {
            id = R.id.layout_genmore;
            LinearLayout layoutGenmore = (LinearLayout)ViewBindings.findChildViewById(this, R.id.layout_genmore);
            if(layoutGenmore != null) {
               this.binding = new RowBinding(this, generateMore, icGenmorePro, layoutGenmore);
               return;
            }
         }
      }

      // Reached only when a required child is missing; getResourceName turns the id into its full
      // resource name for the exception message.
      String resourceName = this.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final int getNumMore() {
      return this.numMore;
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   /**
    * Stores the count only; the visible label text changes in the model's post-bind step, not
    * here.
    */
   public final void setNumMore(int numMore) {
      this.numMore = numMore;
   }

   public final void setPro(boolean pro) {
      this.pro = pro;
   }
}
