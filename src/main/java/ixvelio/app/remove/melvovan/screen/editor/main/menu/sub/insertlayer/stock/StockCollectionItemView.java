/*
 * A list row for one stock collection: it inflates a thumbnail layout into itself, wraps the image
 * and title children in a ShapeableThumbnailBinding, and holds an item and a click listener that
 * callers set. The constructor must find both children or it throws. The view itself reads neither
 * field, so any code that fills the binding must set the item first.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeableThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem;

public final class StockCollectionItemView extends ConstraintLayout {
   /**
    * Built once in the constructor; it points at the image and title children inflated into this
    * layout, so it is never null after construction.
    */
   public final ShapeableThumbnailBinding binding;
   public OnClickListener clickListener;
   /**
    * Null until setItem is called; read it through getItem, which throws instead of returning
    * null.
    */
   public StockCollectionItem item;

   public StockCollectionItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Passing this as the root attaches the inflated children directly to this layout, so the
      // lookups below search this view.
      LayoutInflater.from(context).inflate(R.layout.stock_collection_item_view, this);
      // Look up the inflated children; the id of the first missing one is reported.
      int missingId = R.id.image;
      ShapeableImageView image = (ShapeableImageView)ViewBindings.findChildViewById(this, R.id.image);
      if (image != null) {
         missingId = R.id.tv_title;
         TextView title = (TextView)ViewBindings.findChildViewById(this, R.id.tv_title);
         if (title != null) {
            this.binding = new ShapeableThumbnailBinding(this, image, title);
            return;
         }
      }

      // Reached only when a child is missing; missingId names the image if it is absent, otherwise
      // the title.
      String resourceName = this.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final OnClickListener getClickListener() {
      return this.clickListener;
   }

   /**
    * Throws Kotlin's uninitialized-property exception when no item has been set yet, for example
    * when called before the first bind.
    */
   public final StockCollectionItem getItem() {
      StockCollectionItem currentItem = this.item;
      if (currentItem != null) {
         return currentItem;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("item");
         throw null;
      }
   }

   public final void setClickListener(OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   /**
    * A null argument is rejected by Kotlin's non-null parameter check, so once set, the item can
    * be replaced but never cleared.
    */
   public final void setItem(StockCollectionItem item) {
      Intrinsics.checkNotNullParameter(item, "<set-?>");
      this.item = item;
   }
}
