/*
 * Shows a five-column grid of stickers, backed by a controller that is created lazily. The click
 * callback must be set on the fragment before its view is created. onViewCreated copies that
 * callback into the controller and attaches the controller to the list.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.StickerPageBinding

class StickerFragment : Fragment() {

    lateinit var binding: StickerPageBinding

    /**
     * Lazy on the fragment instance, so every view the fragment creates reuses the same controller
     * and its built models.
     */
    @JvmField
    val controller: Lazy<StickerItemEpoxyController> = lazy {
        StickerItemEpoxyController()
    }

    @JvmField var items: List<StickerItem>? = null

    /**
     * Read only once, in onViewCreated, so a value assigned after the view exists never reaches
     * the controller.
     */
    @JvmField var callbacks: ((StickerItem) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StickerPageBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = binding.stickerList
        // The five columns match the controller's spanSizeOverride of totalSpanCount / 5, so each
        // sticker fills exactly one column.
        rv.layoutManager = GridLayoutManager(rv.context, 5)
        controller.value.callbacks = callbacks
        rv.setController(controller.value)
    }
}
