/*
 * Declares the chained setters for an Epoxy model of the add-colour item. Each method returns the
 * same builder type, so calls can be strung together. Apart from the usual id, lifecycle and span
 * options, the only item-specific setting is its click handling.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TextAddColorItemViewModelBuilder {
   /**
    * The plain View listener receives only the clicked view. The OnModelClickListener overload
    * below is also handed the model, the view and the adapter position.
    */
   TextAddColorItemViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

   TextAddColorItemViewModelBuilder clickListener(@Nullable OnModelClickListener clickListener);

   /**
    * The id overloads are alternative ways to give the model a stable identity, from numbers, text
    * keys or a mix of both.
    */
   TextAddColorItemViewModelBuilder id(long id);

   TextAddColorItemViewModelBuilder id(long id1, long id2);

   TextAddColorItemViewModelBuilder id(@Nullable CharSequence key);

   TextAddColorItemViewModelBuilder id(@Nullable CharSequence key, long id);

   TextAddColorItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

   TextAddColorItemViewModelBuilder id(@Nullable Number... ids);

   TextAddColorItemViewModelBuilder onBind(OnModelBoundListener listener);

   TextAddColorItemViewModelBuilder onUnbind(OnModelUnboundListener listener);

   TextAddColorItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

   TextAddColorItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

   TextAddColorItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
