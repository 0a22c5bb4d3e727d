package ixvelio.app.remove.screen.removebg

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.lanrevan.BaseToolActivity
import app.removal.jobs.RemoveBackgroundViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityRemoveBackgroundBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Background removal: the picker leaves the picked photo in the temp image; this activity sends it
 * to the backend once and hosts nav_remove_background (main editor, crop, edit background), whose
 * fragments share [viewModel] through activityViewModel().
 */
class RemoveBackgroundActivity : BaseToolActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRemoveBackgroundBinding.inflate(layoutInflater)
    }

    val viewModel: RemoveBackgroundViewModel by viewModel()

    override fun getToolViewModel(): RemoveBackgroundViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A recreated activity keeps its view model and its NavHostFragment: removal and the graph
        // are only started on the first create.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.xml.nav_remove_background)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment_container, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
            viewModel.removeBackground()
        }
    }
}
