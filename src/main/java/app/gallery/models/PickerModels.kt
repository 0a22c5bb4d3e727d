/*
 * Builds the photo picker's grid and album-list cells as Epoxy models whose views are made in code
 * rather than inflated from a layout. PickerModel supplies the shared plumbing: buildView hands
 * off to each subclass's createView, and the id and span overrides return the concrete model type
 * so builder calls chain. Each model holds its data in plain fields set by chainable setters. bind
 * pushes those fields into the view and attaches the click listener. equals and hashCode let
 * Epoxy's diffing tell when a cell must be rebound.
 */
package app.gallery.models

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import eq.Album

/**
 * The picker's Epoxy models, under the names Epoxy's processor gives them (the app's build runs no
 * annotation processing): each builds its view in code, and the builder calls return the model.
 */
abstract class PickerModel<M : PickerModel<M, V>, V : View> : EpoxyModel<V>() {
    /**
     * The unchecked cast holds because each subclass names itself as M, as in
     * SnapImageModelViewModel_ : PickerModel<SnapImageModelViewModel_, ImageView>.
     */
    @Suppress("UNCHECKED_CAST")
    protected val self: M
        get() = this as M

    /**
     * Zero means no layout resource; the view always comes from buildView below.
     */
    override fun getDefaultLayout(): Int = 0

    protected abstract fun createView(parent: ViewGroup): V

    /**
     * Epoxy calls this to create the view, and every subclass builds its own in createView.
     */
    override fun buildView(parent: ViewGroup): View = createView(parent)

    /**
     * These overrides only narrow the return type to M so a builder chain like
     * id(...).imageUri(...) keeps the subclass's setters.
     */
    override fun id(id: Long): M = self.also { super.id(id) }

    override fun id(key: CharSequence?): M = self.also { super.id(key) }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): M = self.also { super.id(key, *otherKeys) }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): M = self.also { super.spanSizeOverride(spanSizeCallback) }

    /**
     * Converts dp to pixels with the view's display density and truncates the result; for example,
     * 12 dp at density 2.0 gives 24 px.
     */
    protected fun dp(view: View, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), view.resources.displayMetrics).toInt()
}

/** A square cell of the grid that shows the image at [imageUri]; a tap reports the model. */
class SnapImageModelViewModel_ : PickerModel<SnapImageModelViewModel_, ImageView>() {
    private var imageUri: Uri = Uri.EMPTY
    private var onClickListener: OnModelClickListener<SnapImageModelViewModel_, ImageView>? = null

    fun imageUri(uri: Uri): SnapImageModelViewModel_ = also { imageUri = uri }

    fun imageUri(): Uri = imageUri

    fun onClickListener(listener: OnModelClickListener<SnapImageModelViewModel_, ImageView>?): SnapImageModelViewModel_ =
        also { onClickListener = listener }

    override fun createView(parent: ViewGroup): ImageView = object : AppCompatImageView(parent.context) {
        // Passing the width spec as the height spec makes the cell as tall as it is wide, so grid
        // cells stay square.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }.apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /**
     * The content description carries the URI string, and the image is loaded asynchronously
     * through Coil's load extension.
     */
    override fun bind(view: ImageView) {
        view.contentDescription = imageUri.toString()
        view.load(imageUri)
        // A null listener passes null, which clears any click handler left from an earlier bind of
        // a recycled view.
        view.setOnClickListener(onClickListener?.let { WrappedEpoxyModelClickListener(it) })
    }

    /**
     * Clears the handler so a recycled view does not report this model's taps.
     */
    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }

    /**
     * Two cells with the same id but different images compare unequal, so Epoxy rebinds the cell.
     */
    override fun equals(other: Any?): Boolean = other is SnapImageModelViewModel_ && super.equals(other) && imageUri == other.imageUri

    override fun hashCode(): Int = 31 * super.hashCode() + imageUri.hashCode()
}

/** The cell of an image that is not loaded yet. */
class LoadingEpoxyModel_ : PickerModel<LoadingEpoxyModel_, ProgressBar>() {
    override fun createView(parent: ViewGroup): ProgressBar = ProgressBar(parent.context)
}

/** A full-row title: [headerName] with [fileSize] (a count, or empty) and an icon unless -1. */
class SectionHeaderViewModel_ : PickerModel<SectionHeaderViewModel_, TextView>() {
    private var headerName: String = ""
    private var fileSize: String = ""
    private var headerIcon: Int = -1

    fun headerName(name: String): SectionHeaderViewModel_ = also { headerName = name }

    fun fileSize(size: String): SectionHeaderViewModel_ = also { fileSize = size }

    fun headerIcon(icon: Int): SectionHeaderViewModel_ = also { headerIcon = icon }

    override fun createView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(this, 12), dp(this, 8), dp(this, 12), dp(this, 8))
    }

    override fun bind(view: TextView) {
        // With headerName "Recent" and fileSize "12" this shows "Recent (12)"; an empty fileSize
        // shows "Recent" alone.
        view.text = if (fileSize.isEmpty()) headerName else "$headerName ($fileSize)"
        // Only a positive value is treated as a drawable; the default -1 (or 0) shows no start
        // icon.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(if (headerIcon > 0) headerIcon else 0, 0, 0, 0)
    }

    override fun equals(other: Any?): Boolean = other is SectionHeaderViewModel_ && super.equals(other) &&
        headerName == other.headerName && fileSize == other.fileSize && headerIcon == other.headerIcon

    /**
     * The hash leaves out headerIcon, which equals does compare, so headers that differ only in
     * icon share a hash while equal headers still hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + headerName.hashCode()) + fileSize.hashCode()
}

/** Shown instead of the camera tile when the album has no images; a tap opens the camera. */
class EmptyImageEpoxyModel_ : PickerModel<EmptyImageEpoxyModel_, TextView>() {
    private var clickListener: OnModelClickListener<EmptyImageEpoxyModel_, TextView>? = null

    fun clickListener(listener: OnModelClickListener<EmptyImageEpoxyModel_, TextView>?): EmptyImageEpoxyModel_ =
        also { clickListener = listener }

    override fun createView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        text = "No photos. Take one"
        setPadding(dp(this, 12), dp(this, 24), dp(this, 12), dp(this, 24))
    }

    override fun bind(view: TextView) {
        view.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }
}

/** The camera tile at the head of the grid; a tap opens the camera. */
class CameraModelViewModel_ : PickerModel<CameraModelViewModel_, ImageView>() {
    private var clickListener: OnModelClickListener<CameraModelViewModel_, ImageView>? = null

    fun clickListener(listener: OnModelClickListener<CameraModelViewModel_, ImageView>?): CameraModelViewModel_ =
        also { clickListener = listener }

    override fun createView(parent: ViewGroup): ImageView = object : AppCompatImageView(parent.context) {
        // Squared the same way as the image cell, so the camera tile matches the grid cells.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }.apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(android.R.drawable.ic_menu_camera)
        contentDescription = "camera"
    }

    override fun bind(view: ImageView) {
        view.setOnClickListener(clickListener?.let { WrappedEpoxyModelClickListener(it) })
    }
}

/** One row of the album list: title and image count; a tap reports the model. */
class AlbumModelViewModel_ : PickerModel<AlbumModelViewModel_, TextView>() {
    private var album: Album? = null
    private var listener: OnModelClickListener<AlbumModelViewModel_, TextView>? = null

    fun album(album: Album): AlbumModelViewModel_ = also { this.album = album }

    /**
     * Throws if album(Album) was never called on this model.
     */
    fun album(): Album = album!!

    fun listener(listener: OnModelClickListener<AlbumModelViewModel_, TextView>?): AlbumModelViewModel_ =
        also { this.listener = listener }

    override fun createView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        setPadding(dp(this, 16), dp(this, 12), dp(this, 16), dp(this, 12))
    }

    override fun bind(view: TextView) {
        // Shows the album as "title (count)", or empty text while no album is set.
        view.text = album?.let { "${it.title} (${it.count})" } ?: ""
        view.setOnClickListener(listener?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun equals(other: Any?): Boolean = other is AlbumModelViewModel_ && super.equals(other) && album == other.album

    override fun hashCode(): Int = 31 * super.hashCode() + album.hashCode()
}
