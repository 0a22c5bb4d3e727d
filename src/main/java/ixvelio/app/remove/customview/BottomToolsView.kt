/*
 * Bottom tab bar with one fixed tab per AutoAiTool value, added in enum order, so a tab's position
 * and the tool's ordinal match in both directions. Each tab uses the tool item layout with the
 * tool's title and icon, and shows the label only for menu tools. Selecting a tab reports its tool
 * to the listener set by setOnToolSelectedListener; reselecting does nothing.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import app.lazyview.AutoAiTool
import lazyview.ToolSelectionListener
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class BottomToolsView(
	context: Context,
	attrs: AttributeSet,
) : TabLayout(
	context,
	attrs
) {
	private var toolListener: ToolSelectionListener? = null
	private var selectedTool: AutoAiTool = AutoAiTool.MANUAL

	init {
		tabMode = MODE_FIXED
		tabGravity = GRAVITY_FILL
		setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_STRETCH)
		setSelectedTabIndicator(R.drawable.bg_bottom_tools_view_tab_indicator)
		tabRippleColor = null
		setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.blue_100))
		AutoAiTool.values().forEach { tool ->
			val tab = newTab()
			val view =
				LayoutInflater.from(this.context).inflate(R.layout.bottom_item_tool_view, null, false)
			val icon = requireChildView(view, R.id.icon) as ImageView
			val label = requireChildView(view, R.id.label) as ImageView
			val title = requireChildView(view, R.id.title) as TextView
			val root = view as ConstraintLayout
			title.setText(tool.title)
			icon.setImageResource(tool.drawable)
			label.visibility =
				if (tool.isMenu) View.VISIBLE else View.GONE
			tab.customView = root
			addTab(tab)
		}
		// The starting tool's tab is selected before the selection listener is added, so that
		// selection is not reported.
		getTabAt(selectedTool.ordinal)?.select()
		addOnTabSelectedListener(object : OnTabSelectedListener {
			override fun onTabSelected(tab: Tab) {
				// tab.position indexes values(), which follows the order in which the tabs were
				// added.
				toolListener?.onToolSelected(AutoAiTool.values()[tab.position])
			}

			override fun onTabUnselected(tab: Tab) {}

			override fun onTabReselected(tab: Tab) {}
		})
	}

	// Looks up a child of the inflated item and fails with its resource name when it is absent.
	private fun requireChildView(root: View, id: Int): View =
		ViewBindings.findChildViewById<View>(root, id)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

	/**
	 * Selecting a different tab reports it through onTabSelected; choosing the current tab goes to
	 * onTabReselected, which ignores it.
	 */
	fun selectTool(value: AutoAiTool) {
		getTabAt(value.ordinal)?.select()
	}

	fun setOnToolSelectedListener(listener: ToolSelectionListener?) {
		toolListener = listener
	}
}
