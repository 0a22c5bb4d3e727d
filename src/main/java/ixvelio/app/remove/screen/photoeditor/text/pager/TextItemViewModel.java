/*
 * Epoxy model that creates a full-width TextItemView in code and feeds it a text style and a click
 * listener. bind copies both values into the view, and the two-argument bind copies only what
 * differs from the previously bound model. handlePostBind then applies the style to the text child
 * and installs the listener as the view's click handler. equals and hashCode compare the style by
 * value but the listener only by whether it is present.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.n1_2;

import java.util.BitSet;

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;

import textstyle.TextStyleApplier;

public final class TextItemViewModel extends EpoxyModel implements GeneratedModel {
   public TextStyleBuilder item;
   /**
    * Bit 0 records that the style was set; addTo rejects the model without it.
    */
   public final BitSet setFlags = new BitSet(2);
   public n1_2 clickListener = null;

   @Override
   public void addTo(EpoxyController controller) {
      // The model is registered with the controller before the required-style check, so a missing
      // style throws only after the add.
      controller.addInternal(this);
      this.addWithDebugValidation(controller);
      if (!this.setFlags.get(0)) {
         throw new IllegalStateException("A value is required for setItem");
      }
   }

   @Override
   public void bind(Object holder) {
      TextItemView view = (TextItemView)holder;
      view.setClickListener(this.clickListener);
      view.setItem(this.item);
   }

   @Override
   public void bind(Object holder, EpoxyModel previouslyBoundModel) {
      TextItemView view = (TextItemView)holder;
      if (!(previouslyBoundModel instanceof TextItemViewModel)) {
         view.setClickListener(this.clickListener);
         view.setItem(this.item);
      } else {
         TextItemViewModel previous = (TextItemViewModel)previouslyBoundModel;
         boolean listenerMissing = this.clickListener == null;
         n1_2 previousListener = previous.clickListener;
         boolean itemChanged = true;
         // Only a change between null and non-null resets the listener here, matching the
         // presence-only rule in equals.
         if (listenerMissing != (previousListener == null)) {
            view.setClickListener(this.clickListener);
         }

         TextStyleBuilder item = this.item;
         TextStyleBuilder previousItem = previous.item;
         // Example: a null style against a null previous style counts as unchanged, while a null
         // style against a set one keeps itemChanged true and rebinds.
         if (item != null) {
            itemChanged = item.equals(previousItem) ^ true;
         } else if (previousItem == null) {
            itemChanged = false;
         }

         if (itemChanged) {
            view.setItem(this.item);
         }
      }

   }

   @Override
   public View buildView(ViewGroup parent) {
      View view = new TextItemView(parent.getContext());
      // Width matches the parent and height wraps the content; -1 and -2 are the layout-param
      // constants for these.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof TextItemViewModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         TextItemViewModel other = (TextItemViewModel)o;
         other.getClass();
         TextStyleBuilder item = this.item;
         if (item != null ? !item.equals(other.item) : other.item != null) {
            return false;
         } else {
            boolean listenerMissing;
            if (this.clickListener == null) {
               listenerMissing = true;
            } else {
               listenerMissing = false;
            }

            boolean otherListenerMissing;
            if (other.clickListener == null) {
               otherListenerMissing = true;
            } else {
               otherListenerMissing = false;
            }

            return listenerMissing == otherListenerMissing;
         }
      }
   }

   @Override
   public int getDefaultLayout() {
      // The view is always built by buildView, so there is no layout resource to report.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returning the full span count makes every item take a whole row in a grid.
      return totalSpanCount;
   }

   @Override
   public int getViewType() {
      return 0;
   }

   @Override
   public void handlePostBind(Object object, int position) {
      TextItemView view = (TextItemView)object;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Styling runs after bind, so it uses the item the view now holds; getItem throws if no
      // style was ever set.
      TextView text = view.binding.text;
      TextStyleApplier.applyStyle(text, view.getItem());
      // The listener stored by bind becomes the view's real click handler only at this step.
      view.setOnClickListener(view.clickListener);
   }

   @Override
   public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
      TextItemView view = (TextItemView)object;
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public int hashCode() {
      // Worked form: hash = (super.hashCode() * 28629151 + itemHash) * 31 + (listener present ? 1
      // : 0). Two models that differ only in which non-null listener they hold therefore hash
      // alike.
      int result = super.hashCode() * 28629151;
      TextStyleBuilder item = this.item;
      int itemHash;
      if (item != null) {
         itemHash = item.hashCode();
      } else {
         itemHash = 0;
      }

      return (result + itemHash) * 31 + (this.clickListener != null ? 1 : 0);
   }

   @Override
   public EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public String toString() {
      return "TextItemViewModel_{item_TextStyleBuilder=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
   }

   /**
    * Unbinding clears only the listener field kept on the view; the style stays until the next
    * bind replaces it.
    */
   @Override
   public void unbind(Object holder) {
      ((TextItemView)holder).setClickListener(null);
   }
}
