/*
 * A sticker picker panel: an Epoxy tab strip above a ViewPager2 of sticker pages. Swiping to a
 * page moves the tab highlight and updates currentTabIndex. showTabs accepts tab data once and
 * builds the pager adapter. Each sticker click is reported to the StickerListener with the current
 * tab's title and folder, then fed into a recent list. That list is seeded from the default tab
 * and pushed into the adapter's fragment and its controller.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.ViewEditorStickersMenuBinding
import model.StickerTabData
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerPagerAdapter
import androidx.viewbinding.ViewBindings
import kotlin.math.min

class StickerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context, attrs, 0
) {

    private lateinit var adapter: StickerPagerAdapter
    private val binding: ViewEditorStickersMenuBinding

    private val tabEpoxyController by lazy { StickerTabEpoxyController() }
    private var tabData: StickerTabData? = null

    private val currentTab: StickerTab? get() = tabEpoxyController.selectedItem
    private val tabs: List<StickerTab> get() = tabData?.tabs.orEmpty()

    /**
     * Starts at 1 and is clamped by showTabs to the last tab index; for example, with a single
     * tab, min(1, 0) gives 0.
     */
    var currentTabIndex = 1
    /**
     * The limit is checked before each insert, and trimming happens only when the size is above
     * this value.
     */
    private val maxRecentStickers = 20
    private val recentStickers = ArrayList<StickerItem>()

    private var stickerListener: StickerListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_stickers_menu, this)
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(this, R.id.divider)
        var rvTab: EpoxyRecyclerView? = null
        var stickerViewpager: ViewPager2? = null
        if (divider != null) {
            missingId = R.id.rv_tab
            rvTab = ViewBindings.findChildViewById(this, R.id.rv_tab) as EpoxyRecyclerView?
            if (rvTab != null) {
                missingId = R.id.sticker_viewpager
                stickerViewpager = ViewBindings.findChildViewById(this, R.id.sticker_viewpager) as ViewPager2?
            }
        }
        if (divider == null || rvTab == null || stickerViewpager == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = ViewEditorStickersMenuBinding(this, divider, rvTab, stickerViewpager, 19)
        binding.rvTab.setController(tabEpoxyController)
        binding.rvTab.setItemSpacingDp(8)
        // The page position indexes tabs directly, which lines up because the pager adapter is
        // built from the same tabs list.
        binding.stickerViewpager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentTabIndex = position
                    tabEpoxyController.selectedItem = tabs[position]
                }
            }
        )
    }

    fun showTabs(tabData: StickerTabData) {
        // The first tab data wins, and later calls return early, so the adapter and tab strip are
        // built only once.
        if (this.tabData != null) {
            return
        }
        this.tabData = tabData
        currentTabIndex = min(currentTabIndex, tabs.size - 1)
        tabEpoxyController.items = tabs
        tabEpoxyController.selectedItem = tabs[currentTabIndex]

        // The context cast requires this view to be hosted in a FragmentActivity; any other host
        // throws ClassCastException here.
        adapter = StickerPagerAdapter(
            context as FragmentActivity,
            tabs
        ) {
            // Category and folder are read from the tab selected at click time and become empty
            // strings when no tab is selected.
            stickerListener?.onStickerClicked(
                data = it,
                category = currentTab?.title.orEmpty(),
                folder = currentTab?.folderName.orEmpty()
            )
            addRecentSticker(it)
        }
        binding.stickerViewpager.adapter = adapter
        binding.stickerViewpager.setCurrentItem(currentTabIndex, true)
        // seed the recent list with the stickers of the default tab
        tabs.find { it == StickerTabDefaults.defaultTab }?.let {

            recentStickers.addAll(it.stickers.filterIsInstance<StickerItem>())
        }
    }

    fun setStickerListener(stickerListener: StickerListener) {
        this.stickerListener = stickerListener
    }

    private fun addRecentSticker(item: StickerItem) {
        // takeIf yields the current tab only when it is the default tab, so clicks inside that tab
        // skip the block. A sticker clicked on any other tab, or with no tab selected, moves to
        // the front. For example, clicking B turns [A, B, C] into [B, A, C].
        currentTab.takeIf { it == StickerTabDefaults.defaultTab } ?: run {
            recentStickers.remove(item)
            if (recentStickers.size > maxRecentStickers) {
                recentStickers.remove(recentStickers.last())
            }
            recentStickers.add(0, item)

            // This is only reached from the adapter's click callback, so the lateinit adapter is
            // already set. As the pager adapter does for the other tabs, the fragment and its
            // controller both get the list, so the recent tab's grid rebuilds.
            adapter.fragment.items = recentStickers
            adapter.fragment.controller.value.items = recentStickers
        }
    }
}
