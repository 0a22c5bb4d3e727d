/*
 * Renders a section header. bind sets the title text, shows the image count text only when it is
 * non-empty, and shows a trailing icon only when suffixImageRes holds a value other than -1. The
 * model is filled in, added with addTo, and bound to the LabelViewHolder from createNewHolder,
 * whose label, count and suffix views are read through delegates at indexes 0, 1 and 2. All three
 * fields take part in equals and hashCode, so the pre- and post-bind hooks catch a change to any
 * of them after adding.
 */
package app.gallery.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class HeaderEpoxyModel extends EpoxyModelWithHolder implements GeneratedModel {

    /**
     * Required for binding; a null title makes bind throw before any view is changed.
     */
    public CharSequence title;

    /**
     * Required for binding; an empty string hides the count view instead of showing blank text.
     */
    public String imageCount;

    /**
     * -1 means no suffix icon; any other value is passed to setImageResource.
     */
    public int suffixImageRes = -1;

    @Override
    public final void bind(EpoxyHolder holder) {
        // Forwards to the typed bind, as the Object override does.
        bind((LabelViewHolder) holder);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        controller.addInternal(this);
        addWithDebugValidation(controller);
    }

    @Override
    public final EpoxyHolder createNewHolder() {
        return new LabelViewHolder();
    }

    @Override
    public final void bind(Object object) {
        bind((LabelViewHolder) object);
    }

    public final void bind(LabelViewHolder labelViewHolder) {
        Intrinsics.checkNotNullParameter(labelViewHolder, "holder");
        TextView label = (TextView) labelViewHolder.label.getValue(labelViewHolder, LabelViewHolder.properties[0]);
        CharSequence charSequence = this.title;
        if (charSequence != null) {
            label.setText(charSequence);
            TextView count = (TextView) labelViewHolder.count.getValue(labelViewHolder, LabelViewHolder.properties[1]);
            String imageCount = this.imageCount;
            // This is checked after the title has been written, so a null count still leaves the
            // new title set when the exception is thrown.
            if (imageCount == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageCount");
                throw null;
            }
            // 0 is VISIBLE and 8 is GONE: "12" shows the view, while "" removes it from the
            // layout.
            count.setVisibility(imageCount.length() > 0 ? 0 : 8);
            ((TextView) labelViewHolder.count.getValue(labelViewHolder, LabelViewHolder.properties[1])).setText(imageCount);
            ((ImageView) labelViewHolder.suffix.getValue(labelViewHolder, LabelViewHolder.properties[2])).setVisibility(this.suffixImageRes == -1 ? 8 : 0);
            // For -1 the suffix view is hidden and its image is left as it was.
            if (this.suffixImageRes != -1) {
                ((ImageView) labelViewHolder.suffix.getValue(labelViewHolder, LabelViewHolder.properties[2])).setImageResource(this.suffixImageRes);
            }
            return;
        }
        // Reached only for a null title; the call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HeaderEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        HeaderEpoxyModel that = (HeaderEpoxyModel) other;
        CharSequence title = this.title;
        // Null-safe comparison, applied in the same way to imageCount below.
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        String imageCount = this.imageCount;
        if (imageCount != null ? !imageCount.equals(that.imageCount) : that.imageCount != null) {
            return false;
        }
        // Compared by value, so switching between -1 and a real resource counts as a change.
        return this.suffixImageRes == that.suffixImageRes;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_header_layout;
    }

    @Override
    public final void handlePostBind(Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        CharSequence title = this.title;
        // Int arithmetic wraps on overflow. Example: base 1, title null, imageCount null, suffix
        // -1 gives 28629151 * 31 = 887503681, then 887503681 * 31 wraps to 1742810335, and adding
        // -1 gives 1742810334.
        int withTitle = (result + (title != null ? title.hashCode() : 0)) * 31;
        String imageCount = this.imageCount;
        return (withTitle + (imageCount != null ? imageCount.hashCode() : 0)) * 31 + suffixImageRes;
    }

    @Override
    public final EpoxyModel id(long id) {
        // Returns this so the call can be chained while building models.
        super.id(id);
        return this;
    }

    @Override
    public final String toString() {
        return "HeaderEpoxyModel_{title=" + title + ", imageCount=" + imageCount + ", suffixImageRes=" + suffixImageRes + "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        // Nothing to clean up on unbind.
    }
}
