/*
 * Shows one page of text styles as a five-column grid. The host sets items and callbacks on the
 * fragment, and the first read of the controller copies both into a TextItemEpoxyController, which
 * onViewCreated attaches to the list.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.StickerPageBinding
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder

class TextItemFragment : Fragment() {

    internal lateinit var binding: StickerPageBinding
    @JvmField var callbacks: ((TextStyleBuilder) -> Unit)? = null
    @JvmField var items: List<TextStyleBuilder>? = null
    /**
     * Built on first use only, so items and callbacks must be set before the view is created or
     * epoxyController is read; later changes to the fragment's fields never reach the controller.
     */
    private val controller by lazy {
        TextItemEpoxyController().apply {
            this.items = this@TextItemFragment.items.orEmpty()
            this.callbacks = this@TextItemFragment.callbacks
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = StickerPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stickerList.run {
            layoutManager = GridLayoutManager(context, 5)
            setController(controller)
        }
    }

    /** The controller of the page's grid. */
    val epoxyController: TextItemEpoxyController
        get() = controller
}
