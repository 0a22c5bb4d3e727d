/*
 * Epoxy list model that carries one Effect and an optional click listener to an
 * AnimeEffectItemView that it builds itself. Epoxy calls addTo, which insists that the effect was
 * assigned, then handlePreBind, one of the bind methods, and handlePostBind. The bind methods only
 * push values into the view, and handlePostBind calls updateUi so the view renders once with
 * everything set. equals, hashCode and the diffing bind all treat the listener by presence alone,
 * so they agree on what counts as a change.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.Effect;

/**
 * Epoxy model that shows one Effect in an AnimeEffectItemView built in code rather than from
 * a layout.
 */
public final class AnimeEffectItemModel extends EpoxyModel implements GeneratedModel {
    public Effect effect;
    /**
     * Bit 0 records that effect was assigned; addTo reads only that bit.
     */
    public final BitSet assignedFields = new BitSet(2);
    /**
     * Only whether this is null matters to equals, hashCode and the diffing bind, so replacing one
     * non-null listener with another is not treated as a change.
     */
    public View.OnClickListener clickListener = null;

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // Runs after the model has been handed to the controller, so a model without an effect
        // throws here rather than at bind time.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setEffect");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        animeEffectItemView.setEffect(this.effect);
        animeEffectItemView.setClickListener(this.clickListener);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        if (!(epoxyModel instanceof AnimeEffectItemModel)) {
            animeEffectItemView.setEffect(this.effect);
            animeEffectItemView.setClickListener(this.clickListener);
            return;
        }
        AnimeEffectItemModel other = (AnimeEffectItemModel) epoxyModel;
        Effect animeEffect = this.effect;
        if (animeEffect != null ? !animeEffect.equals(other.effect) : other.effect != null) {
            animeEffectItemView.setEffect(this.effect);
        }
        if ((this.clickListener == null) != (other.clickListener == null)) {
            animeEffectItemView.setClickListener(this.clickListener);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AnimeEffectItemView animeEffectItemView = new AnimeEffectItemView(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills the row width and its
        // height follows its content.
        animeEffectItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return animeEffectItemView;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnimeEffectItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AnimeEffectItemModel other = (AnimeEffectItemModel) obj;
        other.getClass();
        Effect animeEffect = this.effect;
        if (animeEffect != null ? !animeEffect.equals(other.effect) : other.effect != null) {
            return false;
        }
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each item takes every span, so a grid shows one item per row.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(Object obj, int i) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // The check comes first, so a model changed during bind throws before the view renders.
        animeEffectItemView.updateUi();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        AnimeEffectItemView animeEffectItemView = (AnimeEffectItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        int hashCode = (super.hashCode() * 28629151) + 0;
        Effect animeEffect = this.effect;
        // Hashes the same things equals compares: the effect, and 1 or 0 for listener presence.
        return ((hashCode + (animeEffect != null ? animeEffect.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        return "AnimeEffectItemViewModel_{effect_AnimeEffect=" + this.effect + ", clickListener_OnClickListener="
                + this.clickListener + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(Object obj) {
        ((AnimeEffectItemView) obj).setClickListener(null);
    }
}
