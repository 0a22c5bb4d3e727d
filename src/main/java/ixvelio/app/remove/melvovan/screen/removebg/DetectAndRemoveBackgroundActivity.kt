/*
 * Takes the image URI from the launching intent and asks RmBackgroundViewModel to remove its
 * background. A progress indicator shows while the work runs. When a result arrives, its cutout,
 * mask and background URIs go to startToolActivity. If the intent has no URI, the screen closes.
 * For three known error types onFinishState retries, while onErrorStateChanged closes the screen.
 */
package ixvelio.app.remove.melvovan.screen.removebg

import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.facebook.appevents.h_2
import common.observeWithDebug
import databinding.ToolBackgroundBinding
import org.koin.android.ext.android.inject
import app.lanrevan.BaseToolActivity
import app.lanrevan.PremiumViewModel
import removebg.RemoveBackgroundErrorState
import removebg.RmBackgroundViewModel
import ixvelio.app.remove.IxveLioApplication as SnapApp
import app.uistate.DefaultErrorState
import app.uistate.ErrorUiState as ErrorState
import app.uistate.NoConnectionErrorState

class DetectAndRemoveBackgroundActivity : BaseToolActivity() {

    /**
     * Lazy without locking, since only the main thread touches it; setContentView triggers the
     * first inflation.
     */
    val binding: ToolBackgroundBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolBackgroundBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel: RmBackgroundViewModel
            by lazy(LazyThreadSafetyMode.NONE) {
                // Scoped to this activity, so the view model outlives configuration changes.
                ViewModelProvider(this)[RmBackgroundViewModel::class.java]
            }

    private val analytics = Firebase.analytics

    private val snapApp: SnapApp by inject()

    /**
     * Gives BaseToolActivity this screen's view model.
     */
    override fun getToolViewModel(): PremiumViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        h_2.V(this)
        h_2.setDebouncedClickListener(binding.tvCancel) {
            onBackPressed()
        }
        viewModel.resultState.observeWithDebug(this) { cutoutWrapper ->
            startToolActivity(
                cutoutWrapper.removedBackgroundUri,
                cutoutWrapper.maskUri,
                cutoutWrapper.backgroundUri
            )
        }
        viewModel.progressState.observeWithDebug(this) {
            // Only the stable value hides progress; any other value shows it.
            if (it == viewModel.stable) {
                hideProgress()
                return@observeWithDebug
            }
            showProgress()
        }
        processIntentImage()
        analytics.trackScreenView()
    }

    override fun onFinishState(errorState: ErrorState) {
        // For these error types the screen logs a retry event and runs removal again on the same
        // intent URI; any other type goes to the base handling.
        if (errorState is NoConnectionErrorState
            || errorState is DefaultErrorState
            || errorState is RemoveBackgroundErrorState
        ) {
            //retry
            analytics.logEvent("SNAP_BG_REMOVE_BACKGROUND_CLICK_RETRY", Bundle())
            processIntentImage()
        } else {
            super.onFinishState(errorState)
        }
    }

    /**
     * Any change of error state closes the screen.
     */
    override fun onErrorStateChanged(errorState: ErrorState) {
        finish()
    }

    fun processIntentImage() {
        // A missing intent URI finishes the activity instead of starting removal.
        this.intent.data?.let {
            viewModel.removeBackground(it)
        } ?: kotlin.run {
            finish()
        }
    }

}
