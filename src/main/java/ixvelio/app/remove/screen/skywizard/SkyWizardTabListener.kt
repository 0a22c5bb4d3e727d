package ixvelio.app.remove.screen.skywizard

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The sky categories' tabs (TabActionListener kind 8): a selected tab becomes the shown category.
 */
class SkyWizardTabListener(private val activity: SkyWizardActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null || tab.position < 0) return
        val position = tab.position
        @Suppress("UNCHECKED_CAST")
        (activity.viewModel.uiState as MutableStateFlow<SkyWizardUiModel>).update { it.copy(selectedTabIndex = position) }
        // A missing tab text is logged as "null".
        Firebase.analytics.logEvent("SKY_EDITOR_CLICK_EFFECT_CATEGORY", bundleOf("effect_category_name" to tab.text.toString()))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
