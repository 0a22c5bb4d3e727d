/*
 * Bottom panel for automatic object removal. A three-tab bar chooses the kind of object, a
 * horizontal list shows the detected objects, and a button selects or clears all of them. The view
 * reports tab changes and selection requests through its three callbacks; the select-all tap only
 * invokes its callback and changes no flags itself. The host pushes results back through
 * setObjects, applySelection, setCurrentTabEmpty and setLoadingVisibility. After setObjects, the
 * objects list and the adapter's items hold the same model instances, so a flag set through one is
 * seen through the other.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.lazyview.AutoAiTab
import app.lazyview.ExpandCollapseAnimator
import app.lazyview.AutoAiToolExpandProvider
import ixvelio.app.remove.databinding.AutoAiToolViewBinding
import binding.AutoAiCustomTabLayoutBinding
import com.android.billingclient.api.b_2
import com.google.android.material.tabs.TabLayout
import ui.detectedobjects.DetectObjectAdapter
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

class AutoAiToolView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: AutoAiToolViewBinding =
        AutoAiToolViewBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: DetectObjectAdapter = DetectObjectAdapter()
    /**
     * Supplies the mask ids that select-all sends and the count in the found message.
     */
    private val objects = mutableListOf<DetectObjectModel>()

    var onTabChanged: ((AutoAiTab) -> Unit)? = null
    var onObjectSelect: ((List<String>, Boolean) -> Unit)? = null
    var onSelectAll: ((List<String>, Boolean) -> Unit)? = null

    private val slideAnimation by lazy {
        ExpandCollapseAnimator(this, AutoAiToolExpandProvider(this, 0), AutoAiToolExpandProvider(this, 1))
    }

    val collapsedHeight = b_2.B(context, 64f)
    val expandedHeight = b_2.B(context, 180f)

    /**
     * Empty flag for each tab, all false until the host reports one. Only setCurrentTabEmpty
     * writes it, and only for the tab selected at that moment.
     */
    private val tabEmptyStates =
        hashMapOf(
            AutoAiTab.OBJECTS to false,
            AutoAiTab.WIRE to false,
            AutoAiTab.TEXT to false
        )

    init {
        binding.tabLayout.apply {

            // Positions 0, 1 and 2 get the objects, text and wire tabs, and the listener below
            // maps the same positions to the AutoAiTab values.
            getTabAt(0)?.customView = createTabView(
                R.drawable.ic_face_id, context.resources.getString(R.string.auto_ai_tab_objects)
            )

            getTabAt(1)?.customView = createTabView(
                R.drawable.auto_ai_tab_remove_text, context.resources.getString(R.string.auto_ai_tab_text)
            )

            getTabAt(2)?.customView = createTabView(
                R.drawable.auto_ai_tab_remove_line, context.resources.getString(R.string.auto_ai_tab_wire)
            )

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> onTabChanged?.invoke(AutoAiTab.OBJECTS)
                        1 -> onTabChanged?.invoke(AutoAiTab.TEXT)
                        2 -> onTabChanged?.invoke(AutoAiTab.WIRE)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
        adapter.apply {
            // The adapter has already flipped the tapped item's selection; it reports the item's
            // mask id with the new flag, and the button refreshes either way.
            callback = { maskId, selected ->
                onObjectSelect?.invoke(listOf(maskId), selected)
                updateSelectAllButton()
            }
        }
        binding.rcvObjects.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@AutoAiToolView.adapter

        }
        binding.selectAll.setOnClickListener {
            // Example: with three objects and two of them selected, not all are selected, so all
            // three mask ids go out with true. Once all three are selected they go out with false.
            // Objects without a mask id are dropped by mapNotNull.
            if (adapter.items.all { it.isSelected }) {
                onSelectAll?.invoke(objects.mapNotNull { it.requiredMaskId }, false)
            } else {
                onSelectAll?.invoke(objects.mapNotNull { it.requiredMaskId }, true)
            }
        }
    }

    fun setCurrentTab(tab: AutoAiTab) {
        // Selects by ordinal, so this relies on the enum's declaration order matching the tab
        // positions; currentTab reads the index back the same way.
        binding.tabLayout.getTabAt(tab.ordinal)?.select()
    }

    fun setCurrentTabEmpty(isEmpty: Boolean) {
        val tab = currentTab
        // The flag is stored under whichever tab is selected now, so call this after the tab
        // switch it belongs to.
        tabEmptyStates[tab] = isEmpty
        updateEmptyState(tab)
    }

    val currentTab: AutoAiTab
        get() {
            val index = binding.tabLayout.selectedTabPosition
            return AutoAiTab.values()[index]
        }

    fun setLoadingVisibility(isLoading: Boolean) {
        // During a scan the no-objects view, divider and select-all button are hidden and only the
        // spinner shows.
        binding.vNoObjects.visibility = if (b_2.e0(tabEmptyStates[currentTab]) && !isLoading)
            View.VISIBLE
        else
            View.GONE
        binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.divider.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.selectAll.visibility = if (!isLoading) View.VISIBLE else View.GONE

        if (isLoading) {
            binding.numberObjectFound.setText(R.string.auto_ai_scanning_objects_message)
        } else {
            // The count comes from objects.size, so call setObjects before ending the loading
            // state to show the new number.
            binding.numberObjectFound.text = resources.getString(R.string.auto_ai_object_found_message, objects.size)
        }
    }

    fun updateEmptyState(tab: AutoAiTab) {
        // The objects tab always expands the panel. The text and wire tabs pass their stored empty
        // flag through b_2.e0 to decide expansion.
        when (tab) {
            AutoAiTab.OBJECTS -> {
                slideAnimation.setExpanded(true)
            }

            AutoAiTab.TEXT -> {
                slideAnimation.setExpanded(b_2.e0(tabEmptyStates[tab]))
            }

            AutoAiTab.WIRE -> {
                slideAnimation.setExpanded(b_2.e0(tabEmptyStates[tab]))
            }
        }
        binding.vNoObjects.visibility = if (b_2.e0(tabEmptyStates[tab]))
            View.VISIBLE
        else
            View.GONE

        binding.emptyMessage.setText(
            when (tab) {
                AutoAiTab.OBJECTS -> R.string.editor_objects_list_empty_message
                AutoAiTab.WIRE -> R.string.remove_wire_no_object_found
                AutoAiTab.TEXT -> R.string.remove_text_no_object_found

            }
        )
    }

    /**
     * Inflated without a parent so it can become a tab's custom view. The icon is drawn to the
     * left of the label.
     */
    fun createTabView(@DrawableRes icon: Int, lable: String) = LayoutInflater.from(context)
        .inflate(R.layout.auto_ai_custom_tab_layout, null, false).run {
            AutoAiCustomTabLayoutBinding.bind(this)
        }.apply {
            tabTitle.text = lable
            tabTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)

        }.root

    fun applySelection(selectionIds: Set<String>, selected: Boolean) {
        // Marks the matching models, has the adapter update its items by id, and then refreshes
        // the button label.
        objects.forEach {
            if (selectionIds.contains(it.requiredMaskId)) {
                it.isSelected = selected
            }

        }
        adapter.selectByIds(selectionIds, selected)
        updateSelectAllButton()
    }

    /**
     * Shows [items] as the detected objects, keeping each one's selected and removed flags.
     */
    fun setObjects(items: List<DetectObjectModel>) {
        objects.clear()
        objects.addAll(items)
        adapter.items.clear()
        adapter.items.addAll(items)
        // The whole list is replaced, so every row is rebound.
        adapter.notifyDataSetChanged()
        updateSelectAllButton()
    }

    fun updateSelectAllButton() {

        // On an empty list all() returns true and picks the unselect label, but the button is
        // hidden in that case anyway.
        val allSelected = adapter.items.all {
            it.isSelected
        }

        if (!allSelected) {
            binding.selectAll.setText(R.string.common_select_all)
            binding.selectAll.isVisible = adapter.items.isNotEmpty()
        } else {
            binding.selectAll.setText(R.string.common_unselect_all)
            binding.selectAll.isVisible = adapter.items.isNotEmpty()
        }

    }
}
