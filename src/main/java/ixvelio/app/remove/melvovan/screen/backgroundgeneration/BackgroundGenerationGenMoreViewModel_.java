/*
 * Describes one generate-more row as an Epoxy model holding pro, numMore and clickListener. It
 * builds BackgroundGenerationGenMoreView in code, copies its fields onto the view during bind, and
 * in post-bind turns those view fields into label text and icon visibility. equals and hashCode
 * compare the listener only as present or absent. The row fills the whole span, and unbind clears
 * the listener.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.facebook.appevents.ViewActions;

import app.binding.RowBinding;
import kotlin.jvm.internal.Intrinsics;
import app.transform.ActionListener;

import ixvelio.app.remove.R;

public final class BackgroundGenerationGenMoreViewModel_ extends EpoxyModel implements GeneratedModel {

   public boolean pro;
   public int numMore;
   public View.OnClickListener clickListener;


   @Override
   public final void addTo(EpoxyController controller) {
      // The model is registered with the controller first; debug validation then runs on the added
      // model.
      controller.addInternal(this);
      this.addWithDebugValidation(controller);
   }

   @Override
   public final void bind(Object object) {
      BackgroundGenerationGenMoreView view = (BackgroundGenerationGenMoreView)object;
      view.setClickListener(this.clickListener);
      view.setPro(this.pro);
      view.setNumMore(this.numMore);
   }

   // Only pushes the properties that differ from the previously bound model.
   @Override
   public final void bind(Object object, EpoxyModel previousModel) {
      BackgroundGenerationGenMoreView view = (BackgroundGenerationGenMoreView)object;
      boolean sameType = previousModel instanceof BackgroundGenerationGenMoreViewModel_;
      BackgroundGenerationGenMoreViewModel_ previous;
      if(!sameType) {
         view.setClickListener(this.clickListener);
         view.setPro(this.pro);
         view.setNumMore(this.numMore);
      } else {
         previous = (BackgroundGenerationGenMoreViewModel_)previousModel;
         View.OnClickListener clickListener = this.clickListener;
         // Listeners are compared only as null or non-null. With an old listener A and a new
         // listener B, both non-null, the view keeps A.
         if((clickListener == null) != (previous.clickListener == null)) {
            view.setClickListener(clickListener);
         }

         boolean pro = this.pro;
         if(pro != previous.pro) {
            view.setPro(pro);
         }

         int numMore = this.numMore;
         // For example, a previous numMore of 3 and a new value of 5 pushes 5; equal counts leave
         // the view alone.
         if(numMore != previous.numMore) {
            view.setNumMore(numMore);
         }
      }

   }

   @Override
   public final View buildView(ViewGroup parent) {
      BackgroundGenerationGenMoreView view = new BackgroundGenerationGenMoreView(parent.getContext());
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row spans the parent's width and takes
      // its content's height.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof BackgroundGenerationGenMoreViewModel_)) {
         return false;
      } else if(!super.equals(other)) {
         return false;
      } else {
         BackgroundGenerationGenMoreViewModel_ that = (BackgroundGenerationGenMoreViewModel_)other;
         that.getClass();
         if(this.numMore != that.numMore) {
            return false;
         } else if(this.pro != that.pro) {
            return false;
         } else {
            // Two models with different non-null listeners still count as equal, which matches the
            // rule used in hashCode.
            return (this.clickListener == null) == (that.clickListener == null);
         }
      }
   }

   @Override
   public final int getDefaultLayout() {
      // No layout resource exists because buildView creates the view in code.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returning the full span count makes the row take a whole grid line, for example all 3 of 3
      // columns.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      Object[] formatArgs = new Object[1];
      BackgroundGenerationGenMoreView view = (BackgroundGenerationGenMoreView)object;
      // Fails with the given message if the model was changed between being added and finishing
      // its bind.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      RowBinding binding = view.binding;
      TextView label = binding.label;
      Context context = view.getContext();
      // The count is read from the view, where bind stored it; a numMore of 4 becomes the format
      // argument "4" for generate_s_more.
      formatArgs[0] = String.valueOf(view.numMore);
      label.setText(context.getString(R.string.generate_s_more, formatArgs));
      View image = binding.image;
      Intrinsics.checkNotNullExpressionValue(image, "icGenmorePro");
      byte visibility;
      // 8 is View.GONE and 0 is View.VISIBLE, so the pro icon is hidden when pro is true and shown
      // otherwise.
      if(view.pro) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      image.setVisibility(visibility);
      ViewActions.attach(view, new ActionListener(view, 25));
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
      BackgroundGenerationGenMoreView view = (BackgroundGenerationGenMoreView)object;
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final int hashCode() {
      int superHash = super.hashCode();
      int numMore = this.numMore;
      int listenerHash = 0;
      int proHash;
      if(this.pro) {
         proHash = 1;
      } else {
         proHash = 0;
      }

      if(this.clickListener != null) {
         listenerHash = 1;
      }

      // Combines the super hash, the count, pro as 1 or 0 and listener presence as 1 or 0,
      // wrapping on int overflow. With superHash 0, numMore 2, pro true and a listener set, the
      // result is (2*31+1)*31+1 = 1954.
      return ((superHash * 28629151 + numMore) * 31 + proHash) * 31 + listenerHash;
   }

   @Override
   public final EpoxyModel id(long id) {
      // Returns this so id calls can be chained with the subtype intact.
      super.id(id);
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackgroundGenerationGenMoreViewModel_{numMore_Int=");
      builder.append(this.numMore);
      builder.append(", pro_Boolean=");
      builder.append(this.pro);
      builder.append(", clickListener_OnClickListener=");
      builder.append(this.clickListener);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   /**
    * Clearing the listener on unbind stops a recycled view from keeping this model's listener.
    */
   @Override
   public final void unbind(Object object) {
      ((BackgroundGenerationGenMoreView)object).setClickListener((View.OnClickListener)null);
   }
}
