package ixvelio.app.remove.screen.photoeditor.filter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.screen.photoeditor.EditorModel

/** The "None" entry of the filter menu. */
class FilterItemNoneViewModel_ : EditorModel<FilterItemNoneViewModel_, FilterItemNoneView>() {
    private var clickListener: View.OnClickListener? = null

    fun clickListener(listener: OnModelClickListener<FilterItemNoneViewModel_, FilterItemNoneView>?): FilterItemNoneViewModel_ =
        also { onMutation(); clickListener = listener?.let { WrappedEpoxyModelClickListener(it) } }

    override fun createView(parent: ViewGroup): FilterItemNoneView = FilterItemNoneView(parent.context, null).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: FilterItemNoneView) {
        view.setClickListener(clickListener)
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: FilterItemNoneView) {
        view.setOnClickListener(null)
    }
}

/** A filter entry: its thumbnail, title, selection and the setting mark of the selected one. */
class FilterItemViewModel_ : EditorModel<FilterItemViewModel_, FilterItemView>() {
    private var item: FilterItem? = null
    private var uri: Uri? = null
    private var itemSelected = false
    private var shouldShowSetting = false
    private var clickListener: View.OnClickListener? = null

    fun item(item: FilterItem): FilterItemViewModel_ = also { onMutation(); this.item = item }

    fun uri(uri: Uri?): FilterItemViewModel_ = also { onMutation(); this.uri = uri }

    fun itemSelected(itemSelected: Boolean): FilterItemViewModel_ = also { onMutation(); this.itemSelected = itemSelected }

    fun shouldShowSetting(show: Boolean): FilterItemViewModel_ = also { onMutation(); shouldShowSetting = show }

    fun clickListener(listener: OnModelClickListener<FilterItemViewModel_, FilterItemView>?): FilterItemViewModel_ =
        also { onMutation(); clickListener = listener?.let { WrappedEpoxyModelClickListener(it) } }

    override fun createView(parent: ViewGroup): FilterItemView = FilterItemView(parent.context, null).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: FilterItemView) {
        view.setItem(item!!)
        view.setUri(uri)
        view.setItemSelected(itemSelected)
        view.setShouldShowSetting(shouldShowSetting)
        view.setClickListener(clickListener)
        view.updateUi()
    }

    override fun unbind(view: FilterItemView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is FilterItemViewModel_ && super.equals(other) && item == other.item &&
        uri == other.uri && itemSelected == other.itemSelected && shouldShowSetting == other.shouldShowSetting &&
        (clickListener == null) == (other.clickListener == null)

    override fun hashCode(): Int = ((super.hashCode() * 31 + item.hashCode()) * 31 + uri.hashCode()) * 31 + itemSelected.hashCode()
}
