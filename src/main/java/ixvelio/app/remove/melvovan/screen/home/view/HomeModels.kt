/*
 * Builds the home screen's Epoxy models, whose views are created in code, except the top bar,
 * which inflates a layout. HomeModel gives every model a click listener, id and listener calls
 * that return the concrete model through the self cast, and a full-row span. Subclasses create
 * their view, fill it in bind and clear their listeners in unbind. TemplateCardModel serves the
 * template card variants, five of which differ only in class. The title row and the cards call
 * their loadMore callback each time they are bound.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ratio.TemplateRatio

/**
 * The cut-out home's Epoxy models, under the names Epoxy's processor gives them (the app's build
 * runs no annotation processing): each builds its view in code, and the builder calls return the
 * model. The decompiled Java models they replace stay out of the build.
 */
abstract class HomeModel<M : HomeModel<M, V>, V : View> : EpoxyModel<V>() {
    /**
     * The cast holds as long as each subclass names itself as M, as every class here does.
     */
    @Suppress("UNCHECKED_CAST")
    protected val self: M
        get() = this as M

    protected var clickListener: View.OnClickListener? = null

    fun clickListener(listener: View.OnClickListener?): M = self.also { clickListener = listener }

    override fun getDefaultLayout(): Int = 0

    protected abstract fun createView(parent: ViewGroup): V

    override fun buildView(parent: ViewGroup): View = createView(parent)

    /**
     * Overridden only to narrow the return type to M, so id calls chain into the model's own
     * setters.
     */
    override fun id(id: Long): M = self.also { super.id(id) }

    override fun id(key: CharSequence?): M = self.also { super.id(key) }

    /**
     * The base binding puts the listener on the whole view; models whose click target is a child
     * override bind and unbind instead.
     */
    override fun bind(view: V) {
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: V) {
        view.setOnClickListener(null)
    }

    /**
     * Every model fills the whole grid row unless it overrides this, as the template cards do with
     * one span.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    /**
     * Converts dp to pixels with the view's display metrics and truncates the result. For example,
     * 64 dp at density 2.75 gives 176.
     */
    protected fun dp(view: View, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), view.resources.displayMetrics).toInt()
}

/** The top bar: its buttons (add a background to a photo, the stock library) share one listener. */
class HomeTopActionViewModel_ : HomeModel<HomeTopActionViewModel_, View>() {
    fun onClick(block: (View) -> Unit): HomeTopActionViewModel_ = clickListener(View.OnClickListener { block(it) })

    override fun createView(parent: ViewGroup): View =
        View.inflate(parent.context, R.layout.home_top_action_view, null).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    override fun bind(view: View) {
        // Both buttons get the same listener, so the handler must tell them apart by the view it
        // receives. The root view gets no listener, because super.bind is not called.
        view.findViewById<View>(R.id.btn_add_bg)!!.setOnClickListener(clickListener)
        view.findViewById<View>(R.id.btn_stock_library)!!.setOnClickListener(clickListener)
    }

    override fun unbind(view: View) {
        view.findViewById<View>(R.id.btn_add_bg)!!.setOnClickListener(null)
        view.findViewById<View>(R.id.btn_stock_library)!!.setOnClickListener(null)
    }
}

/** The card that offers generated backgrounds for the cut-out at [uri]. */
class GenerateBackgroundViewModel_ : HomeModel<GenerateBackgroundViewModel_, LinearLayout>() {
    private var uri: Uri? = null

    fun uri(uri: Uri?): GenerateBackgroundViewModel_ = also { this.uri = uri }

    fun onClick(block: (View) -> Unit): GenerateBackgroundViewModel_ = clickListener(View.OnClickListener { block(it) })

    override fun createView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        id = R.id.home_generate_background
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The image is child 0 because bind finds it by position.
        addView(ImageView(context), LinearLayout.LayoutParams(dp(this, 64), dp(this, 64)))
        addView(TextView(context).apply { setText(R.string.home_generate_background_title) })
    }

    override fun bind(view: LinearLayout) {
        super.bind(view)
        (view.getChildAt(0) as ImageView).setImageURI(uri)
    }

    /**
     * The uri is part of equality, so Epoxy rebinds the card when the cut-out changes.
     */
    override fun equals(other: Any?): Boolean = other is GenerateBackgroundViewModel_ && super.equals(other) && uri == other.uri

    override fun hashCode(): Int = 31 * super.hashCode() + uri.hashCode()
}

/** A category's title row with its count, badge and "more" action; binding it asks for more. */
class HomeTemplateTitleItemModel_ : HomeModel<HomeTemplateTitleItemModel_, LinearLayout>() {
    private var title: String? = null
    private var count: String? = null
    private var hasMore = false
    private var badge: String? = null
    private var loadMore: (() -> Unit)? = null

    fun title(title: String?) = also { this.title = title }
    fun count(count: String?) = also { this.count = count }
    fun hasMore(hasMore: Boolean) = also { this.hasMore = hasMore }
    fun badge(badge: String?) = also { this.badge = badge }
    fun loadMore(loadMore: (() -> Unit)?) = also { this.loadMore = loadMore }

    override fun createView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val gap = (12 * resources.displayMetrics.density).toInt()
        setPadding(gap, gap, gap, gap / 2)
        // The title takes the row's room, so "See all" ends the row.
        addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // Child 1 shows the badge text, and child 2 is the "See all" action.
        addView(TextView(context))
        addView(TextView(context).apply { setText(R.string.common_see_all); setPadding(gap, 0, 0, 0) })
    }

    override fun bind(view: LinearLayout) {
        (view.getChildAt(0) as TextView).text = title
        (view.getChildAt(1) as TextView).text = badge.orEmpty()
        // "See all" is hidden with GONE when there is nothing more to show. It carries the model's
        // click listener; the row itself gets none, because super.bind is not called.
        view.getChildAt(2).visibility = if (hasMore) View.VISIBLE else View.GONE
        view.getChildAt(2).setOnClickListener(clickListener)
        // loadMore runs on every bind, not once, so scrolling the row back into view calls it
        // again and the callee must accept repeated calls.
        loadMore?.invoke()
    }

    override fun unbind(view: LinearLayout) {
        view.getChildAt(2).setOnClickListener(null)
    }

    /**
     * loadMore and the click listener are left out of equality and hashing, so a new lambda on its
     * own does not count as a change.
     */
    override fun equals(other: Any?): Boolean = other is HomeTemplateTitleItemModel_ && super.equals(other) &&
        title == other.title && count == other.count && hasMore == other.hasMore && badge == other.badge

    override fun hashCode(): Int = 31 * super.hashCode() + listOf(title, count, hasMore, badge).hashCode()
}

/** A category's row of templates, scrolled sideways. */
class HomeCarouselViewModel_ : HomeModel<HomeCarouselViewModel_, HomeCarouselView>() {
    private var padding: Carousel.Padding? = null
    private var models: List<EpoxyModel<*>> = emptyList()

    fun padding(padding: Carousel.Padding?) = also { this.padding = padding }
    fun models(models: List<EpoxyModel<*>>) = also { this.models = models }

    override fun createView(parent: ViewGroup): HomeCarouselView = HomeCarouselView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: HomeCarouselView) {
        // A null padding leaves the carousel's current padding.
        padding?.let { view.setPadding(it) }
        view.setModels(models)
    }

    override fun unbind(view: HomeCarouselView) {
        view.clear()
    }

    /**
     * Only the models are compared, so a change of padding alone does not count as a change.
     */
    override fun equals(other: Any?): Boolean = other is HomeCarouselViewModel_ && super.equals(other) && models == other.models

    override fun hashCode(): Int = 31 * super.hashCode() + models.hashCode()
}

/**
 * A template's card: its thumbnail (in the template's own ratio, sized for [gridCol] columns) and
 * title. Binding the card that carries [loadMore] asks for the next page.
 */
abstract class TemplateCardModel<M : TemplateCardModel<M>> : HomeModel<M, LinearLayout>() {
    protected var template: Template? = null
    /**
     * The column count is held as text; a value that does not parse falls back to 3.5 in bind.
     */
    private var gridCol: String = "3.5"
    private var loadMore: (() -> Unit)? = null
    protected var maxDimension: String? = null

    fun item(template: Template) = self.also { this.template = template }
    fun template(template: Template) = self.also { this.template = template }
    fun gridCol(gridCol: String) = self.also { this.gridCol = gridCol }
    fun loadMore(loadMore: (() -> Unit)?) = self.also { this.loadMore = loadMore }
    fun maxDimension(maxDimension: String?) = self.also { this.maxDimension = maxDimension }

    override fun createView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
        addView(TextView(context))
    }

    /**
     * A card takes one span, unlike the full-row models.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1

    override fun bind(view: LinearLayout) {
        super.bind(view)
        val template = template ?: return
        val columns = gridCol.toFloatOrNull() ?: 3.5f
        // Example: on a 1080-pixel-wide screen with gridCol "3.5", the card is 308 pixels wide,
        // and a ratio of 0.75 then makes the thumbnail 410 pixels tall.
        val width = (view.resources.displayMetrics.widthPixels / columns).toInt()
        // A ratio of zero or less, or one that is not a number, is replaced by 1, giving a square
        // thumbnail and never dividing by zero.
        val ratio = TemplateRatio.aspectRatio(template).takeIf { it > 0f } ?: 1f
        val image = view.getChildAt(0) as ImageView
        image.layoutParams = LinearLayout.LayoutParams(width, (width / ratio).toInt())
        image.contentDescription = template.id
        template.optimizeThumbnailUrl?.let { image.load(it) }
        (view.getChildAt(1) as TextView).text = template.title ?: template.id
        // Like the title row, a card that holds loadMore calls it on every bind.
        loadMore?.invoke()
    }

    /**
     * The class check keeps cards of different variants from being equal when they share a
     * template and grid. maxDimension and loadMore take no part in equality.
     */
    override fun equals(other: Any?): Boolean =
        other is TemplateCardModel<*> && other.javaClass == javaClass && super.equals(other) &&
            template == other.template && gridCol == other.gridCol

    /**
     * A null template hashes as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + template.hashCode() + gridCol.hashCode()
}

class HomeTemplateItemViewModel_ : TemplateCardModel<HomeTemplateItemViewModel_>()

class TemplateItemViewModel_ : TemplateCardModel<TemplateItemViewModel_>()

class Ratio1_1Model_ : TemplateCardModel<Ratio1_1Model_>()

class Ratio1080x1440Model_ : TemplateCardModel<Ratio1080x1440Model_>()

class Ratio1080x1920Model_ : TemplateCardModel<Ratio1080x1920Model_>()

/** A template of an "original" category, shown on white. */
class HomeTemplateWhiteItem_ : TemplateCardModel<HomeTemplateWhiteItem_>() {
    override fun bind(view: LinearLayout) {
        // The white background is set before the shared binding, which does not change the
        // background.
        view.setBackgroundColor(android.graphics.Color.WHITE)
        super.bind(view)
    }
}

/** The tile after a category's first templates that opens the whole category. */
class SeeAllItemViewModel_ : HomeModel<SeeAllItemViewModel_, SeeAllTemplateView>() {
    override fun createView(parent: ViewGroup): SeeAllTemplateView = SeeAllTemplateView(parent.context)

    override fun bind(view: SeeAllTemplateView) {
        super.bind(view)
        // The listener is set on the tile's root by the base binding and is also passed to the
        // tile's own clickListener property.
        view.clickListener = clickListener
    }
}
