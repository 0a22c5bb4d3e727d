/*
 * A panel of text-style tabs with a paged list of styles, plus a list of recently used styles.
 * setTextMenu fills the tab strip and builds the pager adapter. It links tabs to pages with
 * TabLayoutMediator and seeds recentItems from the tab equal to TextMenuTabType.recent. When a
 * style is picked in the pager, it goes first to the listener given to setTextListener, then to
 * addRecentStyle. addRecentStyle pushes the updated list into the adapter's allTabFragment.
 */
package ixvelio.app.remove.screen.photoeditor.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.b_2.Companion.e0
import com.facebook.appevents.h_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewbinding.ViewBindings
import app.binding.TextMenuLayoutBinding
import editor.tabs.TextMenu
import text.TextMenuListener
import editor.tabs.TextMenuTab
import editor.tabs.TextMenuTabType
import editor.tabs.TextTabSelectionListener
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.text.pager.TextPagerAdapter

class TextMenuView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val recentItems = ArrayList<TextStyleBuilder>()

    private val maxRecentItems = 20

    private var textListener: TextMenuListener? = null

    private var textMenu: TextMenu? = null

    // Inflates the merged layout and binds its children, reporting the first one that is missing
    val binding: TextMenuLayoutBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_editor_text_menu, this)
        var missingId = R.id.divider
        val divider: View? = ViewBindings.findChildViewById(this, R.id.divider)
        if (divider != null) {
            missingId = R.id.rv_tab
            val tabLayout = ViewBindings.findChildViewById(this, R.id.rv_tab) as TabLayout?
            if (tabLayout != null) {
                missingId = R.id.viewpager
                val viewPager = ViewBindings.findChildViewById(this, R.id.viewpager) as ViewPager2?
                if (viewPager != null) {
                    return@run TextMenuLayoutBinding(this, divider, tabLayout, viewPager, 20)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    val tabListener = TextTabSelectionListener()

    lateinit var adapter: TextPagerAdapter

    /**
     * Used both as the selected tab and as the starting pager page. With fewer than two tabs,
     * getTabAt returns null and no tab is selected.
     */
    val initialPage = 1

    private val currentTab: TextMenuTab
        get() {
            // The pager position indexes tabs. Before setTextMenu, tabs is empty, so this access
            // throws IndexOutOfBoundsException.
            return tabs[(binding.contentView as ViewPager2).currentItem]
        }

    private val tabs: List<TextMenuTab>
        get() {
            // Empty until a menu has been set.
            return textMenu?.tabs ?: return emptyList()
        }

    private fun setupViewPager(tab: List<TextMenuTab>) {
        val activity = context as FragmentActivity

        adapter =
            TextPagerAdapter(activity, tab) { style -> textListener?.onTextStyleSelected(style); addRecentStyle(style) }
        val vp2 = binding.contentView as ViewPager2
        vp2.adapter = adapter
        vp2.setCurrentItem(initialPage, true)
    }

    fun setTextListener(listener: TextMenuListener) {
        this.textListener = listener
    }

    fun setTextMenu(menu: TextMenu) {
        // Only the first menu takes effect, and later calls are ignored.
        if (textMenu != null) return
        textMenu = menu

        val tl = binding.panelView as TabLayout
        tl.removeAllTabs()
        for (tabItem in tabs) {
            val item = tl.newTab()
            item.setText(tabItem.title)
            tl.addTab(item)
        }
        // Removing first keeps tabListener registered at most once.
        tl.removeOnTabSelectedListener(tabListener)
        tl.addOnTabSelectedListener(tabListener)
        tl.getTabAt(initialPage)?.select()
        setupViewPager(tabs)

        val vp2 = binding.contentView as ViewPager2
        // attach repopulates the tab strip from the pager adapter, calling configureTab for each
        // position to set its title.
        TabLayoutMediator(tl, vp2, ::configureTab).attach()

        @Suppress("UNCHECKED_CAST")
        val recentItems = tabs.firstOrNull { it == TextMenuTabType.recent }
        if (recentItems != null) {
            // Seeds the recent list with the recent tab's items through an unchecked cast.
            this.recentItems.addAll(recentItems.items as List<TextStyleBuilder>)
        }
    }

    fun addRecentStyle(builder: TextStyleBuilder) {
        if (e0(currentTab == TextMenuTabType.recent)) return
        // Dropping an equal entry first moves a reused style to the front instead of listing it
        // twice.
        recentItems.remove(builder)
        // Trims only when more than maxRecentItems are held. From 20 entries the insert makes 21,
        // and the next call trims to 20 before inserting again.
        if (recentItems.size > maxRecentItems) {
            recentItems.remove(recentItems.last())
        }
        recentItems.add(0, builder)
        val recentFragment = adapter.allTabFragment
        // The same list instance goes to both fragment and controller. Assigning the controller's
        // items requests a model rebuild even though the reference is unchanged.
        recentFragment.items = recentItems
        recentFragment.epoxyController.items = recentItems
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabs[position].title)
        h_2.W(tab, 0)
    }
}
