/*
 * Declares the chained setters for an Epoxy model of one colour swatch in the text colour list.
 * Besides the shared click, id, lifecycle and span options, it carries the colour string and
 * whether the swatch is selected.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TextColorItemViewModelBuilder {
   TextColorItemViewModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

   TextColorItemViewModelBuilder clickListener(@Nullable OnModelClickListener clickListener);

   /**
    * The colour arrives as a non-null string; the declaration itself fixes no format for it.
    */
   TextColorItemViewModelBuilder color(@NonNull String color);

   TextColorItemViewModelBuilder id(long id);

   TextColorItemViewModelBuilder id(long id1, long id2);

   TextColorItemViewModelBuilder id(@Nullable CharSequence key);

   TextColorItemViewModelBuilder id(@Nullable CharSequence key, long id);

   TextColorItemViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

   TextColorItemViewModelBuilder id(@Nullable Number... ids);

   /**
    * Selection is a plain flag, so the caller that builds the list decides which swatch is marked.
    */
   TextColorItemViewModelBuilder itemSelected(boolean itemSelected);

   TextColorItemViewModelBuilder onBind(OnModelBoundListener listener);

   TextColorItemViewModelBuilder onUnbind(OnModelUnboundListener listener);

   TextColorItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener listener);

   TextColorItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener listener);

   TextColorItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
