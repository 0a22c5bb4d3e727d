/*
 * Shows graphic categories and their items in two Epoxy lists, and hands a chosen shape to the
 * activity-wide layer view model for insertion. onCreateView inflates the sub-menu binding and
 * stores it, and the recycler view getters read from that binding, so they work only after the
 * view exists. Both list controllers are built lazily by ControllerFactory on first access, and
 * the category controller arrives already filled with categories. Besides what the base class
 * observes, the fragment also collects its own view model's UI state, tied to its view lifecycle
 * owner.
 */
package melvovan.insertlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.SubMenuGraphicBinding
import app.insertlayer.InsertLayerViewModel
import app.transform.ActionListener
import com.airbnb.epoxy.EpoxyRecyclerView
import flowext.launchCollect
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseGraphicFragment

class CollectionFragment : BaseGraphicFragment<ImageGraphicCategory, ImageGraphicShape>() {

    lateinit var binding: SubMenuGraphicBinding
    private val collectionViewModel: CollectionViewModel by viewModel()
    /**
     * Scoped to the activity, so the shape inserted here lands in the same view model instance
     * that other fragments of that activity get.
     */
    private val layerViewModel: InsertLayerViewModel by activityViewModel()
    /**
     * ControllerFactory instances are functions, so lazy calls each one once and keeps the
     * controller it builds.
     */
    private val categoryListController by lazy(ControllerFactory.categories)
    private val collectionController by lazy(ControllerFactory.collection)

    override val viewModel
        get() = collectionViewModel

    override fun observeUiState() {
        super.observeUiState()
        launchCollect(collectionViewModel.uiState, viewLifecycleOwner, ActionListener(this, 27))
    }

    override val categoryController
        get() = categoryListController as CollectionCategoryEpoxyController
    override val itemController
        get() = collectionController as CollectionEpoxyController
    override val categoryRecyclerView: EpoxyRecyclerView
        get() = binding.rcvCategory
    override val itemRecyclerView: EpoxyRecyclerView
        get() = binding.rcvList

    override fun onItemSelected(item: ImageGraphicShape) {
        val shape = item
        layerViewModel.shapeInsertion.insert(shape)
        val lastPath = shape.lastPath
        val pairs = arrayOf(Pair("url", lastPath))
        bundleOf(*pairs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = SubMenuGraphicBinding.inflate(inflater).also {
            this.binding = it
        }
        return binding.root
    }
}
