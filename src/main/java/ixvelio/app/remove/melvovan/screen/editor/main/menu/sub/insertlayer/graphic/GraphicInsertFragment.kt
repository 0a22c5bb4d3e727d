/*
 * Shows graphic shapes in the category list and item list that BaseGraphicFragment manages. Each
 * emission of GraphicViewModel's graphics flow refills both lists. A picked shape goes to the
 * activity-wide InsertLayerViewModel. onCreateView must run before anything reads the binding or
 * the recycler getters.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.SubMenuGraphicBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.appevents.h_2
import app.insertlayer.InsertLayerViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import app.lanrevan.PremiumViewModel

class GraphicInsertFragment : BaseGraphicFragment<ImageGraphicCategory, ImageGraphicShape>() {

    /**
     * Set only in onCreateView; the recycler getters below read it, so they fail if called before
     * that.
     */
    lateinit var binding: SubMenuGraphicBinding

    private val graphicViewModel: GraphicViewModel by viewModel()

    /**
     * Scoped to the activity rather than this fragment, so it outlives this fragment's view.
     */
    private val editorViewModel: InsertLayerViewModel by activityViewModel()

    override val categoryController: GraphicCategoryEpoxyController by lazy { GraphicCategoryEpoxyController() }

    override val itemController: GraphicEpoxyController by lazy { GraphicEpoxyController() }

    /**
     * Gives the base class this same GraphicViewModel instance, typed as PremiumViewModel.
     */
    override val viewModel: PremiumViewModel get() {
        return graphicViewModel
    }

    override fun observeUiState() {
        super.observeUiState()
        h_2.repeatWhileViewStarted(this) { graphicViewModel.graphics.collect { categories ->
            submitCategories(categories)
            // Items of all categories go into one flat list, and a category with null items adds
            // none: categories holding 3 and null items give 3.
            itemController.items = categories.flatMap { it.items.orEmpty() }
        } }
    }

    override val categoryRecyclerView: EpoxyRecyclerView get() =
        binding.rcvCategory

    override val itemRecyclerView: EpoxyRecyclerView get() =
        binding.rcvList

    override fun onItemSelected(item: ImageGraphicShape) {
        editorViewModel.shapeEvents.emit(item)
        bundleOf("url" to item.lastPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubMenuGraphicBinding.inflate(inflater)
        return binding.root
    }

}
