/*
 * Shows a bottom sheet where the user picks an image for a layer from a pager of tab pages, and
 * hands the pick back as a fragment result. The pager and the tab strip are both built from tabs,
 * and pages change only through code. The title, back button and expand/done buttons follow the
 * current page and the sheet's slide offset. A pick arrives either on the activity-scoped view
 * model's result channel or as a child fragment result under REQUEST_KEY; either way it goes out
 * through sendResult and the sheet then dismisses.
 */
package app.insertlayer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.b_2
import com.facebook.appevents.h_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.observeK
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.InsertNewLayerBottomSheetFragmentBinding
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.GraphicState
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController

/**
 * Open so a subclass can swap the tab list, titles, event type and result routing; the base titles
 * read the KEY_NEW_LAYER argument to choose insert or replace wording.
 */
open class InsertNewLayerBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this sheet shares one instance, and its channels, with
     * anything else in that activity.
     */
    val viewModel: InsertLayerViewModel by activityViewModel()
    lateinit var binding: InsertNewLayerBottomSheetFragmentBinding
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Starts as GALLERY, so the first page is GALLERY's index in tabs: 0 for the default list.
     */
    private var selectedTab = InsertLayerTab.GALLERY

    open val tabs: List<InsertLayerTab> = listOf(
        InsertLayerTab.GALLERY, InsertLayerTab.GRAPHIC, InsertLayerTab.STOCK
    )

    open val insertTitle: String
        get() = if (isNewLayer) {
            getString(R.string.common_insert_layer)
        } else {
            getString(R.string.common_replace_layer)
        }

    /**
     * A non-blank title from the view model wins; a blank one falls back to the insert or replace
     * stock string.
     */
    open val stockTitle: String
        get() = viewModel.stockTitle.value.takeUnless { it.isBlank() }
            ?: getString(if (isNewLayer) R.string.insert_layer_insert_stock_title else R.string.insert_layer_replace_stock_title)

    open val eventType: String
        get() = if (isNewLayer) "INSERT_IMAGE" else "REPLACE_IMAGE"

    private val isNewLayer: Boolean
        get() = b_2.e0(arguments?.getBoolean(KEY_NEW_LAYER))

    /**
     * Lazy, so tabs is read only after construction has finished and a subclass's overriding list
     * is already initialized.
     */
    private val pagerAdapter by lazy {
        InsertLayerPagerAdapter(this, tabs)
    }
    private val tabController by lazy { TabFactory(this, 3)() as TabEpoxyController }

    /**
     * PEEK_HEIGHT_AUTO lets the behavior choose the collapsed height; it is applied to the
     * behavior in onViewCreated.
     */
    val peekHeight by lazy {
        BottomSheetBehavior.PEEK_HEIGHT_AUTO
    }

    /** The display's height in pixels. */
    val screenHeight by lazy { TabFactory(this, 2)() as Int }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = InsertNewLayerBottomSheetFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the dialog's own dismissal handling, on every dismissal, whatever the cause.
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the dim flag keeps the screen behind the sheet undarkened.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rcvTab.setController(tabController)
        binding.rcvTab.setItemSpacingDp(8)
        // Highlights the starting tab so the strip matches the page chosen below.
        tabController.setSelectedItem(selectedTab)
        binding.viewpager.adapter = pagerAdapter
        // Swiping is off, so pages change only through setCurrentItem.
        binding.viewpager.isUserInputEnabled = false
        // With three tabs, a limit of 3 keeps every page alive, so switching back does not rebuild
        // a page.
        binding.viewpager.offscreenPageLimit = 3
        // indexOf gives -1 for a tab missing from tabs, and that case falls back to the first
        // page.
        binding.viewpager.setCurrentItem(tabs.indexOf(selectedTab).takeUnless { it == -1 } ?: 0)
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Each page switch refreshes the title and hides the back button until the sheet
                // is dragged below collapsed again.
                updateTitle()
                updateBackVisibility(isUp = false)
            }
        })

        h_2.setDebouncedClickListener(binding.btnExpand) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Done and close both hide the sheet, which in a BottomSheetDialog leads to dismissal.
        h_2.setDebouncedClickListener(binding.btnDone) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        h_2.setDebouncedClickListener(binding.ivClose) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        h_2.setDebouncedClickListener(binding.ivBack) {
            // The stock page goes back from photos to its collection list.
            viewModel.stockState.tryEmit(GraphicState.Clear)
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        viewModel.unlockAll.observeK(viewLifecycleOwner) {
            // Rebuilds the tab strip so its items are rendered again whenever unlockAll changes.
            tabController.requestModelBuild()
        }

        viewModel.usePro.observeK(viewLifecycleOwner) {
            pagerAdapter.setUsePro(it)
        }

        viewModel.stockTitle.observeK(viewLifecycleOwner) {
            updateTitle()
        }

        // A pick on any page (gallery image, graphic, stock photo, collection shape) comes back
        // on the view model's result channel and leaves the sheet as its result.
        viewModel.resultChannel.observeK(viewLifecycleOwner) { item ->
            (item as? Parcelable)?.let {
                // Items that are not Parcelable are dropped and leave the sheet open.
                sendResult(it)
                dismiss()
            }
        }

        (dialog as BottomSheetDialog).behavior.apply {
            // The qualified name is needed because inside apply this refers to the behavior, which
            // has its own peekHeight.
            this.peekHeight = this@InsertNewLayerBottomSheetFragment.peekHeight
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The expand button shows in every state except fully expanded.
                    binding.btnExpand.isVisible = newState != BottomSheetBehavior.STATE_EXPANDED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from -1 (hidden) through 0 (collapsed, INITIAL_STATE) to 1
                    // (expanded); the indicator and done button swap exactly at 0.
                    binding.viewIndicator.isVisible = slideOffset != INITIAL_STATE.toFloat()
                    binding.btnDone.isVisible = slideOffset == INITIAL_STATE.toFloat()
                    // Negative offsets clamp to 0, so the collapsed look stays while dragging
                    // down; at 0.4 the small title and tabs fade to 0.6 and the full-screen title
                    // rises to 0.4.
                    val titleSlideOffset = if (slideOffset < 0) 0f else slideOffset
                    binding.title.alpha = 1 - titleSlideOffset
                    binding.titleFullScreen.alpha = titleSlideOffset
                    binding.rcvTab.alpha = 1 - titleSlideOffset
                    // Back shows only while the sheet sits below its collapsed height on the stock
                    // page.
                    updateBackVisibility(slideOffset < 0)
                }
            })
        }

        lifecycleScope.launch {
            // Child pages may post picks to this fragment's child manager under REQUEST_KEY; every
            // Parcelable value in that bundle, whatever its key, is forwarded, and the sheet
            // closes even if none is found.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                viewLifecycleOwner
            ) { _, result ->
                result.keySet().forEach { key ->
                    BundleCompat.getParcelable(result, key, Parcelable::class.java)?.let { data ->
                        sendResult(data)
                    }
                }
                dismiss()
            }
        }

        val eventName = "SNAP_BG_EDITOR_INSERT_REPLACE_$eventType"
        val eventParams = Bundle()
    }

    private fun updateTitle() {
        // Indexes tabs by the pager's current item, so it needs the adapter set first.
        val title = when (tabs[binding.viewpager.currentItem]) {
            InsertLayerTab.STOCK -> stockTitle
            else -> insertTitle
        }
        binding.title.setText(title)
        binding.titleFullScreen.setText(title)
    }

    /** Shows the loading view while a page loads. */
    fun showLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
    }

    private fun updateBackVisibility(isUp: Boolean) {
        binding.ivBack.isVisible =
            isUp && (tabs[binding.viewpager.currentItem] == InsertLayerTab.STOCK)
    }

    /**
     * Jumps without animation and keeps the strip's highlight in step with the page.
     */
    private fun onTabSelected(tab: InsertLayerTab) {
        binding.viewpager.setCurrentItem(tabs.indexOf(tab), false)
        tabController.setSelectedItem(tab)
    }

    open fun sendResult(data: Parcelable) {
        // Posts to the parent fragment manager, so the caller listens for REQUEST_KEY and reads
        // the pick from KEY_DATA.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(KEY_DATA to data)
        )
    }

    companion object {
        /**
         * Slide offset of the collapsed state.
         */
        private const val INITIAL_STATE = 0
        const val REQUEST_KEY = "InsertNewLayerBottomSheetFragment"
        const val KEY_NEW_LAYER = "KEY_NEW_LAYER"
        const val KEY_DATA = "data"

        /** Sets the sheet's title for its current page (the stock page's follows its collection). */
        fun updateLayout(owner: InsertNewLayerBottomSheetFragment) = owner.updateTitle()
    }
}
