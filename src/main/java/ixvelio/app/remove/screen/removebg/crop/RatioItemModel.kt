/*
 * Epoxy model for one ratio chip, built as a RatioItemView in code rather than from a layout. Each
 * setter calls onMutation before storing its value, so a change made after the model is added can
 * be rejected. The ratio is mandatory: it is recorded in a bit set and checked in addTo. bind
 * copies the three fields onto the view, and handlePostBind then sizes the icon, picks its image
 * and title, and applies selection and the click listener from those view fields.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.R

class RatioItemModel_ : EpoxyModel<RatioItemView>(), GeneratedModel<RatioItemView> {

    @JvmField
    var ratio: Ratio? = null

    /**
     * Only bit 0 is used; ratio() sets it to record that a ratio was given.
     */
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    fun ratio(ratio: Ratio?): RatioItemModel_ {
        // Null is refused here, and addTo separately checks that this method was called at all.
        if (ratio == null) {
            throw IllegalArgumentException("ratio cannot be null")
        }
        assignedAttributes.set(0)
        // onMutation comes before the assignment so Epoxy can reject the change if the model was
        // already added to a controller.
        onMutation()
        this.ratio = ratio
        return this
    }

    fun itemSelected(itemSelected: Boolean): RatioItemModel_ {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): RatioItemModel_ {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Checked after the model is added; a model built without calling ratio() throws here.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setRatio")
        }
    }

    override fun bind(view: RatioItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        view.ratio = ratio
    }

    /**
     * Used when a view is rebound from an earlier model. A model of a different type gets a full
     * copy; otherwise only changed fields are pushed to the view.
     */
    override fun bind(view: RatioItemView, previous: EpoxyModel<*>) {
        if (previous !is RatioItemModel_) {
            view.clickListener = clickListener
            view.itemSelected = itemSelected
            view.ratio = ratio
            return
        }

        // Only a change in whether a listener is present is pushed, in step with equals, which
        // also compares presence only.
        if ((clickListener == null) != (previous.clickListener == null)) {
            view.clickListener = clickListener
        }

        if (itemSelected != previous.itemSelected) {
            view.itemSelected = itemSelected
        }

        if (ratio != previous.ratio) {
            view.ratio = ratio
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view: View = RatioItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is RatioItemModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (ratio != other.ratio) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returns totalSpanCount, so in a span-based layout each chip fills a whole row.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    /**
     * Runs after every bind and styles the chip from the view's ratio, itemSelected and
     * clickListener rather than from this model's fields.
     */
    override fun handlePostBind(view: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val binding = view.binding
        val icon: View = binding.icon
        val params = icon.layoutParams as FrameLayout.LayoutParams
        // icon width and height in pixels
        val iconSize = when (val ratio = view.ratio) {
            Ratio.Free -> Pair(
                com.facebook.appevents.j_2.u(30, view.context),
                com.facebook.appevents.j_2.u(24, view.context)
            )

            Ratio.Original -> Pair(
                com.facebook.appevents.j_2.u(28, view.context),
                com.facebook.appevents.j_2.u(28, view.context)
            )

            is FixedRatio -> {
                val aspectRatioX = ratio.aspectRatioX
                val aspectRatioY = ratio.aspectRatioY
                // A square fixed ratio gets the same size argument, 28, as Original instead of
                // iconMaxSize.
                if (aspectRatioX == aspectRatioY) {
                    val size = com.facebook.appevents.j_2.u(28, view.context)
                    Pair(size, size)
                } else {
                    // the longer side gets the full size, the other one is scaled by the ratio
                    val maxSize = view.iconMaxSize
                    // With an iconMaxSize of 48, 16:9 gives 48 wide by 48*9/16 = 27 high, and 9:16
                    // gives 27 by 48.
                    if (aspectRatioX > aspectRatioY) {
                        Pair(maxSize, aspectRatioY * maxSize / aspectRatioX)
                    } else {
                        Pair(aspectRatioX * maxSize / aspectRatioY, maxSize)
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Reassigning layoutParams is needed so the view picks up the new width and height.
        params.width = iconSize.first
        params.height = iconSize.second
        icon.layoutParams = params

        binding.icon.setImageResource(
            when (view.ratio) {
                Ratio.Free -> R.drawable.ic_ratio_free_normal
                Ratio.Original -> R.drawable.ic_ratio_original
                is FixedRatio -> R.drawable.ic_ratio_normal
                else -> throw NoWhenBranchMatchedException()
            }
        )

        // Free and Original use string resources, while fixed ratios show x:y, for example 3:2.
        binding.title.text = when (val ratio = view.ratio) {
            Ratio.Free -> view.resources.getString(R.string.crop_preset_free)
            Ratio.Original -> view.resources.getString(R.string.crop_preset_original)
            is FixedRatio -> "${ratio.aspectRatioX}:${ratio.aspectRatioY}"
            else -> throw NoWhenBranchMatchedException()
        }

        val root: View = binding.root
        root.isSelected = view.itemSelected
        // The listener goes on the binding root, so the whole chip is clickable.
        root.setOnClickListener(view.clickListener)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: RatioItemView, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        val result = super.hashCode() * 28629151
        // Folds in super's hash, the ratio's hash (0 when null), the selection as 1 or 0 and
        // listener presence as 1 or 0, matching the fields that equals compares.
        return ((result + (ratio?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    override fun id(id: Long): EpoxyModel<RatioItemView> {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "RatioItemViewModel_{ratio_Ratio=" + ratio + ", itemSelected_Boolean=" + itemSelected +
            ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    override fun unbind(view: RatioItemView) {
        // Clears only the view's stored listener field; the root's listener is replaced from that
        // field on the next handlePostBind.
        view.clickListener = null
    }
}
