package listener

import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.copy
import kotlinx.coroutines.flow.update

/**
 * The edit-background tabs (one per background group, colours or photos): selecting one shows
 * that group's items.
 */
class EditBackgroundTabListener(
    private val fragment: EditBackgroundFragment,
    private val kind: Int,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.state.update { it.copy(selectedTabIndex = tab.position) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
