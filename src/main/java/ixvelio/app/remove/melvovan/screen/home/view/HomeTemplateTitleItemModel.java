/*
 * Epoxy model for a full-width section title row built in code as a HomeTitleView. bind copies the
 * title, count, badge, more-flag, click listener and load-more callback into the view. With a
 * previous model, it copies only the values that differ. handlePostBind then renders those values
 * onto the view's binding, wires debounced clicks and invokes the load-more callback. Equality and
 * hashing compare the listener and callback only by whether they are null.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.binding.VideoThumbnailBinding;
import functions.Function0;
import runtime.Intrinsics;
import ixvelio.app.remove.R;
import app.ui.passport.StringUtils;

public final class HomeTemplateTitleItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * addTo requires bits 0 and 1, for title and count, to be set.
     */
    public final BitSet assignedFlags = new BitSet(6);
    public String badge;
    public String count;
    public View.OnClickListener clickListener;
    public boolean hasMore_Boolean = false;
    /**
     * Invoked each time handlePostBind runs while it is non-null, so every bind of this row
     * triggers it.
     */
    public Function0 loadMore;
    public String title;

    /**
     * Pushes every field in a fixed order; used when there is no comparable previous model.
     */
    public final void applyAttributes(HomeTitleView view) {
        view.setClickListener(clickListener);
        view.setHasMore(hasMore_Boolean);
        view.setTitle(title);
        view.setLoadMore(loadMore);
        view.setCount(count);
        view.setBadge(badge);
    }

    // ===================== Epoxy Boilerplate =====================
    @Override
    public final void addTo(EpoxyController controller) {
        // The model is added before the required-value checks, so a model missing title or count
        // is already in the controller when addTo throws.
        controller.addInternal(this);
        addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) throw new IllegalStateException("A value is required for setTitle");
        if (!assignedFlags.get(1)) throw new IllegalStateException("A value is required for setCount");
    }

    @Override
    public final void bind(Object object) {
        applyAttributes((HomeTitleView) object);
    }

    @Override
    public final void bind(Object object, EpoxyModel previous) {
        HomeTitleView view = (HomeTitleView) object;

        // A previous model of another type gets the full copy; otherwise only fields that differ
        // are pushed.
        if (!(previous instanceof HomeTemplateTitleItemModel)) {
            applyAttributes(view);
        } else {
            HomeTemplateTitleItemModel prev = (HomeTemplateTitleItemModel) previous;
            // Listeners and callbacks count as changed only when they switch between null and
            // non-null, so replacing one non-null listener with another leaves the view's old one.
            if ((clickListener == null) != (prev.clickListener == null)) view.setClickListener(clickListener);
            if (hasMore_Boolean != prev.hasMore_Boolean) view.setHasMore(hasMore_Boolean);
            if (title != null ? !title.equals(prev.title) : prev.title != null) view.setTitle(title);
            if ((loadMore == null) != (prev.loadMore == null)) view.setLoadMore(loadMore);
            if (count != null ? !count.equals(prev.count) : prev.count != null) view.setCount(count);
            if (badge != null ? !badge.equals(prev.badge) : prev.badge != null) view.setBadge(badge);
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View view = new HomeTitleView(context, null);
        // The row spans the parent's full width and wraps its content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeTemplateTitleItemModel)) return false;
        // super.equals checks the Epoxy id and base state before the fields are compared.
        if (!super.equals(o)) return false;

        HomeTemplateTitleItemModel that = (HomeTemplateTitleItemModel) o;
        that.getClass();

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (hasMore_Boolean != that.hasMore_Boolean) return false;
        if (badge != null ? !badge.equals(that.badge) : that.badge != null) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return (loadMore == null) == (that.loadMore == null);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes only from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int n, int n1, int n2) {
        // Returns the total span count it is given, so the title takes a whole grid row.
        return n;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePostBind(Object object, int n) {
        HomeTitleView view = (HomeTitleView) object;
        // Throws if the model's hash changed since it was added, which catches mutation during
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
        VideoThumbnailBinding binding = view.binding;

        ((TextView) binding.panelView).setText(view.title);

        // The more icon is visible only when hasMore is true; GONE also removes its space.
        ImageView ivMore = (ImageView) binding.container;
        Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
        ivMore.setVisibility(view.hasMore ? View.VISIBLE : View.GONE);

        ImageView tvBadge = (ImageView) binding.contentView;
        Intrinsics.checkNotNullExpressionValue(tvBadge, "tvBadge");

        String badge = view.badge;
        // The badge shows for any non-null, non-blank text, such as "Sale", not only the two known
        // words.
        tvBadge.setVisibility(badge != null && !StringUtils.isBlank(badge) ? View.VISIBLE : View.GONE);

        // Only "New"/"new" and "Hot"/"hot" pick a drawable; any other visible badge keeps the
        // image the view already had.
        String b = view.badge;
        if (b != null) {
            switch (b) {
                case "New":
                case "new":
                    tvBadge.setImageResource(R.drawable.badge_new);
                    break;
                case "Hot":
                case "hot":
                    tvBadge.setImageResource(R.drawable.badge_hot);
                    break;
            }
        }

        // The more icon and the title text each get a ClickForwardCallback, with kinds 0 and 1.
        com.facebook.appevents.h_2.setDebouncedClickListener(ivMore, new ClickForwardCallback(view, 0));

        com.facebook.appevents.h_2.setDebouncedClickListener((TextView) binding.panelView, new ClickForwardCallback(view, 1));

        Function0 lm = view.loadMore;
        if (lm != null) lm.invoke();
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object object, int n) {
        HomeTitleView view = (HomeTitleView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final int hashCode() {
        // The title hash is added without a 31 multiplier. The later fields then each multiply by
        // 31, so a title "a" alone adds 97 to the scaled super hash.
        int hash = super.hashCode() * 28629151;
        hash = hash + (title != null ? title.hashCode() : 0);
        hash = hash * 31 + (count != null ? count.hashCode() : 0);
        hash = hash * 31 + (hasMore_Boolean ? 1 : 0);
        hash = hash * 31 + (badge != null ? badge.hashCode() : 0);
        hash = hash * 31 + (clickListener != null ? 1 : 0);
        hash = hash * 31 + (loadMore != null ? 1 : 0);
        return hash;
    }

    @Override
    public final EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final String toString() {
        return "HomeTemplateTitleItemViewModel_{" +
                "title_String=" + title +
                ", count_String=" + count +
                ", hasMore_Boolean=" + hasMore_Boolean +
                ", badge_String=" + badge +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    public final void unbind(Object object) {
        HomeTitleView view = (HomeTitleView) object;
        // Clears the listener and callback so a recycled view holds neither. The text and
        // visibility stay until the next bind.
        view.setClickListener(null);
        view.setLoadMore(null);
    }
    // ================== End Boilerplate ==================
}
