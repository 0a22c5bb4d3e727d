/*
 * Hosts one text-style entry as a frame that inflates its layout and keeps a binding to the single
 * text child. It only stores the style and click listener it is given; styling the text and wiring
 * the click are left to whoever binds it.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.LabeledTextBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

public final class TextItemView extends FrameLayout {
   public final LabeledTextBinding binding;
   public TextStyleBuilder item;
   public View.OnClickListener clickListener;

   public TextItemView(Context context) {
      super(context, null);
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater.from(context).inflate(R.layout.editor_text_item_view, this);
      TextView text = (TextView)ViewBindings.findChildViewById(this, R.id.text);
      if (text != null) {
         this.binding = new LabeledTextBinding(this, text);
      } else {
         // Inflation without an R.id.text child fails at construction, and the exception message
         // names the missing resource.
         String resourceName = this.getResources().getResourceName(R.id.text);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   /**
    * Reading the style before setItem has run throws an uninitialized-property exception instead
    * of returning null.
    */
   public final TextStyleBuilder getItem() {
      TextStyleBuilder item = this.item;
      if (item != null) {
         return item;
      }
      Intrinsics.throwUninitializedPropertyAccessException("item");
      throw null;
   }

   /**
    * Passing null is accepted and clears the stored listener.
    */
   public final void setClickListener(View.OnClickListener onClickListener) {
      this.clickListener = onClickListener;
   }

   public final void setItem(TextStyleBuilder value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      this.item = value;
   }
}
