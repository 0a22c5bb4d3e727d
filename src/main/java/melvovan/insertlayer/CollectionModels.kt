/*
 * Adds chained setters to two collection models. Each setter writes its value onto the inherited
 * field and hands back the same instance. Click lambdas are adapted to Epoxy's listener types
 * before they are stored.
 */
package melvovan.insertlayer

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/*
 * The collection models under the names Epoxy's processor gives them, with its chained builder
 * calls (the app's build runs no annotation processing): each setter returns the model.
 */

class CollectionCategoryItemModel_ : CollectionCategoryItemModel() {

    /**
     * Overrides id only to narrow the return type, so that a chain can start with id(...) and go
     * on with this class's setters.
     */
    override fun id(key: CharSequence?): CollectionCategoryItemModel_ = also { super.id(key) }

    fun title(title: String): CollectionCategoryItemModel_ = also {
        // Bit 0 of requiredFlags records that a title was given. url, itemSelected and
        // clickListener set no flag.
        requiredFlags.set(0)
        this.title = title
    }

    fun url(url: String?): CollectionCategoryItemModel_ = also { this.url = url }

    fun itemSelected(itemSelected: Boolean): CollectionCategoryItemModel_ = also { this.itemSelected = itemSelected }

    /**
     * The Kotlin lambda is adapted to OnModelClickListener and then wrapped. Each call replaces
     * any listener set before.
     */
    fun clickListener(listener: (CollectionCategoryItemModel_, CollectionCategoryView, View, Int) -> Unit): CollectionCategoryItemModel_ =
        also { clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<CollectionCategoryItemModel_, CollectionCategoryView>(listener)) }
}

class CollectionItemModel_ : CollectionItemModel() {

    override fun id(key: CharSequence?): CollectionItemModel_ = also { super.id(key) }

    fun url(url: String?): CollectionItemModel_ = also {
        // In this model bit 0 marks url instead, and it is set even when url is null.
        requiredFlags.set(0)
        this.url = url
    }

    fun requirePro(requirePro: Boolean): CollectionItemModel_ = also { this.requirePro = requirePro }

    fun clickListener(listener: (CollectionItemModel_, CollectionItemView, View, Int) -> Unit): CollectionItemModel_ =
        also { clickListener = WrappedEpoxyModelClickListener(OnModelClickListener<CollectionItemModel_, CollectionItemView>(listener)) }

    /**
     * Narrowed like id, so that a span-size override fits into the chain.
     */
    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): CollectionItemModel_ =
        also { super.spanSizeOverride(spanSizeCallback) }
}
