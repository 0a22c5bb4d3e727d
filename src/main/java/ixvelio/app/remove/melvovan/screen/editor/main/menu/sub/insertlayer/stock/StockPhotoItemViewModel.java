/*
 * An Epoxy model that puts one stock photo into a grid row. buildView creates a StockPhotoItemView
 * in code. The bind methods copy the model's item and listener onto it. handlePostBind then writes
 * the photo user's name as the caption, starts a Coil image load and attaches the click listener.
 * equals and hashCode cover the item and only whether a listener is present, which decides when
 * Epoxy treats two models as unchanged.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.binding.ShapeableThumbnailBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem;
import ixvelio.app.remove.melvovan.data.editor.stock.User;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;

public final class StockPhotoItemViewModel extends EpoxyModel implements GeneratedModel {
   /**
    * Optional; equals, hashCode and the diffing bind compare only whether it is null, not which
    * listener it is.
    */
   public WrappedEpoxyModelClickListener clickListener = null;
   public StockPhotoItem item;
   /**
    * addTo requires bit 0; other bits are not read in this class.
    */
   public final BitSet setFlags = new BitSet(2);

   /**
    * Epoxy's own add and debug validation run first, so a model lacking bit 0 fails only after
    * being handed to the controller.
    */
   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      if (!this.setFlags.get(0)) {
         throw new IllegalStateException("A value is required for setItem");
      }
   }

   @Override
   public final void bind(Object view) {
      // Copies the item even if null, in which case setItem's non-null check throws.
      StockPhotoItemView itemView = (StockPhotoItemView)view;
      itemView.setClickListener(this.clickListener);
      itemView.setItem(this.item);
   }

   @Override
   public final void bind(Object view, EpoxyModel previouslyBoundModel) {
      StockPhotoItemView itemView = (StockPhotoItemView)view;
      // Another model type gives nothing to compare against, so both fields are copied.
      if (!(previouslyBoundModel instanceof StockPhotoItemViewModel)) {
         itemView.setClickListener(this.clickListener);
         itemView.setItem(this.item);
      } else {
         StockPhotoItemViewModel previousModel = (StockPhotoItemViewModel)previouslyBoundModel;
         boolean hasItem = false;
         boolean listenerIsNull = false;
         WrappedEpoxyModelClickListener listener = this.clickListener;
         if (listener == null) {
            listenerIsNull = true;
         }

         boolean previousListenerIsNull;
         if (previousModel.clickListener == null) {
            previousListenerIsNull = true;
         } else {
            previousListenerIsNull = false;
         }

         // Re-set only when exactly one listener is null; two different non-null listeners leave
         // the old one on the view.
         if (listenerIsNull != previousListenerIsNull) {
            itemView.setClickListener(listener);
         }

         StockPhotoItem currentItem = this.item;
         if (currentItem != null) {
            hasItem = true;
         }

         StockPhotoItem previousItem = previousModel.item;
         // The item is re-set when only one side is null, or when both are present but unequal; if
         // both are null, nothing is called.
         if (hasItem != (previousItem != null) || currentItem != null && !currentItem.equals(previousItem)) {
            itemView.setItem(this.item);
         }
      }

   }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      Intrinsics.checkNotNullParameter(context, "context");
      StockPhotoItemView itemView = new StockPhotoItemView(context, null);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full parent width, height fitting the
      // content.
      itemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return (View)itemView;
   }

   /**
    * Two models are equal when Epoxy's base state matches, the items are equal or both null, and
    * both or neither have a listener.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof StockPhotoItemViewModel)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         StockPhotoItemViewModel otherModel = (StockPhotoItemViewModel)other;
         otherModel.getClass();
         StockPhotoItem currentItem = this.item;
         if (currentItem != null) {
            if (!currentItem.equals(otherModel.item)) {
               return false;
            }
         } else if (otherModel.item != null) {
            return false;
         }

         boolean listenerIsNull;
         if (this.clickListener == null) {
            listenerIsNull = true;
         } else {
            listenerIsNull = false;
         }

         boolean notEqual = false;
         boolean otherListenerIsNull;
         if (otherModel.clickListener == null) {
            otherListenerIsNull = true;
         } else {
            otherListenerIsNull = false;
         }

         boolean result = notEqual;
         // result stays false unless the listeners' null-ness matches.
         if (listenerIsNull == otherListenerIsNull) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final int getDefaultLayout() {
      // Views come from buildView, so there is no layout id to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Spans the whole row; with 2 columns, it takes both.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   /**
    * Runs after bind: it checks that the model was not changed during binding, then fills the row
    * from the view's item, which must be set or getItem throws.
    */
   @Override
   public final void handlePostBind(Object view, int position) {
      StockPhotoItemView itemView = (StockPhotoItemView)view;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      ShapeableThumbnailBinding binding = itemView.binding;
      TextView caption = binding.captionText;
      User user = itemView.getItem().getUser();
      // Both a missing user and a user without a name end as "", so the caption is cleared rather
      // than left showing a recycled row's old text.
      String name;
      if (user != null) {
         name = user.getName();
      } else {
         name = null;
      }

      if (name == null) {
         name = "";
      }

      caption.setText(name);
      ShapeableImageView image = binding.thumbnailImage;
      Intrinsics.checkNotNullExpressionValue(image, "image");
      // Load the preview into the image view, showing a placeholder meanwhile.
      ImageLoader imageLoader = Coil.imageLoader(image.getContext());
      ImageRequest.Builder requestBuilder = new ImageRequest.Builder(image.getContext());
      requestBuilder.data(itemView.getItem().getPreviewUrl());
      requestBuilder.target(image);
      // The placeholder shows while Coil loads in the background; enqueue returns at once.
      requestBuilder.placeholder(R.drawable.ic_image_place_holder);
      imageLoader.enqueue(requestBuilder.build());
      // Puts the stored listener on the whole row; null removes an earlier one.
      itemView.setOnClickListener(itemView.getClickListener());
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
      // Fails if the model changed between being added to the controller and this bind.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final int hashCode() {
      int superHash = super.hashCode();
      // Worked example: a base hash of 2, an item hash of 5 and a listener give (2 * 28629151 + 5)
      // * 31 + 1 = 1775007518; larger values wrap on int overflow.
      int result = superHash * 28629151;
      StockPhotoItem currentItem = this.item;
      int itemHash;
      if (currentItem != null) {
         itemHash = currentItem.hashCode();
      } else {
         itemHash = 0;
      }

      byte listenerHash;
      if (this.clickListener != null) {
         listenerHash = 1;
      } else {
         listenerHash = 0;
      }

      return (result + itemHash) * 31 + listenerHash;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      StockPhotoItem currentItem = this.item;
      WrappedEpoxyModelClickListener listener = this.clickListener;
      StringBuilder builder = new StringBuilder("StockPhotoItemViewModel_{item_StockPhotoItem=");
      builder.append(currentItem);
      builder.append(", clickListener_OnClickListener=");
      builder.append(listener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   /**
    * Only the listener is cleared; the item stays on the view until the next bind replaces it.
    */
   @Override
   public final void unbind(Object view) {
      ((StockPhotoItemView)view).setClickListener(null);
   }
}
