/*
 * Shows the templates of one category passed in the fragment arguments, and returns a fuller copy
 * of that category to the calling activity when the screen closes. onCreate first puts the passed
 * category into the view model's categoriesState, then fetches that category by id and replaces
 * the state with the response. observeUiState collects the view model's events and sends each list
 * to submitCategories, which gives the first category's items to the epoxy controller.
 * setupCallbacks, onViewCreated and onDestroyView all read binding, so onCreateView must run
 * before any of them.
 */
package app.template.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import app.background.TemplateListBackground
import app.binding.AnimeImageResultBinding
import app.callbacks.DispatchingLambda
import app.fragment.dpToPx
import app.lanrevan.PremiumViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.y_2
import com.facebook.appevents.h_2
import fragmentargs.fragmentArgument
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.picker.PickerActionLambda
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicFragmentSupplier
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ys.BaseScreenController
import ys.LazyViewModelFactory
import ys.TemplateListFragment
import kotlinx.coroutines.delay

class TemplateCategoryFragment : TemplateListFragment()
{
    /**
     * The view model is built on first access with no locking, so it must only be read from one
     * thread.
     */
    private val viewModelLazy3 =
        lazy(LazyThreadSafetyMode.NONE, LazyViewModelFactory(this, GraphicFragmentSupplier(5, this), 1))
    private val imageLoader = TemplateListBackground.INSTANCE
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AnimeImageResultBinding
    /**
     * Null when the arguments have no "KEY_IMAGE" entry; in that case submitCategories uses the
     * categories unchanged.
     */
    private val rmbg: RemovedImageData? by fragmentArgument("KEY_IMAGE")
    val selectedCategory: MelvoVanHomeTemplateCategory? by fragmentArgument("KEY_CATEGORY")
    /**
     * Built once on first access and shared by setupCallbacks and submitCategories.
     */
    private val controllerLazy = lazy { PickerActionLambda(this, 9)() as TemplateCategoryItemController }
    
    override fun getViewModel(): PremiumViewModel = viewModelLazy3.value
    override fun getViewModel2(): BaseScreenController = viewModelLazy3.value
    
    override fun observeUiState()
    {
        super.observeUiState()
        // While the view is started, each value the events flow emits goes to submitCategories
        // through the type-0 callback.
        h_2.repeatWhileViewStarted(this) { viewModelLazy3.value.events.collect(CategoryFragmentCallback(this@TemplateCategoryFragment, 0)::invoke) }
    }
    
    override fun onPostInit()
    {
        // Null when the current events list is empty.
        val newCategory =
            viewModelLazy3.value.events.value.firstOrNull() as MelvoVanHomeTemplateCategory?
        
        if (newCategory != null)
        {
            // Return the loaded category only when it holds more templates than the one passed in
            selectedCategory?.let {
                // A null items list counts as size 0. For example, 4 passed items and 10 loaded
                // items give RESULT_OK with the loaded category, while 10 and 10 set no result.
                if ((newCategory.items ?: listOf()).size > (it.items
                        ?: listOf()).size)
                {
                    requireActivity().setResult(Activity.RESULT_OK,
                        Intent().putExtras(bundleOf("data" to newCategory)))
                }
            }
        }
        
        // Runs on every path, whether or not a result was set.
        requireActivity().finish()
    }
    
    override fun setupCallbacks()
    {
        super.setupCallbacks()
        
        // When the check passes, a two-column staggered grid with a horizontal divider is used;
        // otherwise a plain two-column grid is used.
        if (com.android.billingclient.api.b_2.e0(selectedCategory?.let { com.facebook.appevents.j_2.R(it) }))
        {
            binding.rcvList.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
            binding.rcvList.setItemSpacingDp(12)
            // The right padding is 4dp here, against 16dp in the grid branch.
            binding.rcvList.setPadding(16f.dpToPx(), binding.rcvList.paddingTop, 4f.dpToPx(), 16f.dpToPx())
            binding.rcvList.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_12dp)!!)
                })
        }
        else
        {
            binding.rcvList.setLayoutManager(GridLayoutManager(requireContext(), 2))
            binding.rcvList.setItemSpacingDp(12)
            binding.rcvList.setPadding(16f.dpToPx(), binding.rcvList.paddingTop, 16f.dpToPx(), 16f.dpToPx())
        }
        
        // The click callback is set before the controller is attached to the list.
        controllerLazy.value.callback = DispatchingLambda(this, 29) as (Template, Int) -> Unit
        binding.rcvList.setController(controllerLazy.value)
    }
    
    override fun submitCategories(categories: List<MelvoVanHomeTemplateCategory>)
    {
        val realCategories = rmbg?.let { y_2.f1(categories, it) } ?: categories
        // Only the first category's items are shown; with no categories the list is emptied.
        controllerLazy.value.items = realCategories.firstOrNull()?.items ?: listOf()
    }
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Without a category argument, nothing is loaded.
        val category = selectedCategory ?: return
        
        val viewModel = viewModelLazy3.value
        viewModel.viewModelScope.launch {
            val state = viewModel.categoriesState
            
            // Show the passed category right away, then replace it with the loaded list
            while (true)
            {
                val old = state.value
                if (state.compareAndSet(old, listOf(category)))
                {
                    break
                }
            }
            
            viewModel.updatePremium(false)
            
            // On Error the state keeps the single passed category.
            when (val result = viewModel.host.fetchCategory(category.id))
            {
                is CustomResult.Success ->
                {
                    val response = result.data as MelvoVanHomeCategoryResponse
                    while (true)
                    {
                        val old = state.value
                        if (state.compareAndSet(old, response.data ?: listOf()))
                        {
                            break
                        }
                    }
                }
                
                is CustomResult.Error  ->
                {
                
                }
            }
            
            // After a 200 ms pause, resetState runs in both the success and the error case.
            delay(200L)
            viewModel.resetState()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?
    {
        val view = inflater.inflate(R.layout.fragment_template_category, container, false)
        // i holds the id being looked up, so the exception below names the first view that is
        // missing.
        var i = R.id.ibBack
        val button = ViewBindings.findChildViewById<ImageButton>(view, R.id.ibBack)
        if (button != null)
        {
            i = R.id.rcvList
            val epoxyRecyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.rcvList)
            if (epoxyRecyclerView != null)
            {
                i = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null)
                {
                    i = R.id.tvTitle
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    if (textView != null)
                    {
                        binding = AnimeImageResultBinding(
                            view as LinearLayout,
                            button,
                            epoxyRecyclerView,
                            toolbar,
                            textView
                        )
                        return binding.root
                    }
                }
            }
        }
        
        // For example, if the toolbar is absent, the message carries the resource name of
        // R.id.toolbar.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }
    
    override fun onDestroyView()
    {
        // The fragment can outlive its view, so the adapter and the recycled view pool are
        // released here before the view goes away.
        binding.rcvList.setAdapter(null)
        binding.rcvList.getRecycledViewPool().clear()
        binding.rcvList.setRecycledViewPool(null)
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        
        // The back button uses the type-1 callback, which logs the event and ends in onPostInit,
        // and that finishes the activity.
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.ibBack, CategoryFragmentCallback(this, 1))
        // The title is empty when no category was passed.
        binding.tvTitle.text = selectedCategory?.titleName.orEmpty()
        
        com.bumptech.glide.d_2.U0(imageLoader).a()
    }
    
    companion object
}
