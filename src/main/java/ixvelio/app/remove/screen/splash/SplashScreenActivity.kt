/*
 * Serves as the splash screen. It closes at once when started from the launcher on top of an
 * existing task. Otherwise it inflates its layout, loads the background asset, starts two observer
 * jobs through repeatWhileStarted, and launches data preload and onboarding completion in the view
 * model's scope. On each resume, while the first_launch preference is true or unset, it tries to
 * start AliveMonitorService.
 */
package ixvelio.app.remove.screen.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import coil.load
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.IxveLioUtils
import ixvelio.app.remove.databinding.ActivitySplashScreenBinding
import ixvelio.app.remove.util.AliveMonitorService
import app.splash.CompleteOnboardingJob
import app.splash.ObserveOnboardingStateJob
import app.splash.ObservePremiumStateJob
import app.splash.PreloadDataJob
import app.splash.SplashAdViewModel
import timber.log.Timber

class SplashScreenActivity : AppCompatActivity() {
    val viewModel: SplashAdViewModel by viewModel()
    lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A second launcher start on top of an existing task just closes itself
        val mainActivityMUST = (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(Intent.ACTION_MAIN, false))
        if (mainActivityMUST) {
            finish()
            // Returning here skips all setup, so binding is never initialized for this instance.
            return
        }

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.background.load("file:///android_asset/images/home_bg.webp")

        com.facebook.appevents.h_2.repeatWhileStarted(this) { ObserveOnboardingStateJob(this@SplashScreenActivity)() }
        com.facebook.appevents.h_2.repeatWhileStarted(this) { ObservePremiumStateJob(this@SplashScreenActivity)() }

        // Both jobs run in viewModelScope, so they outlive an activity recreation and run
        // concurrently with no ordering between preload and onboarding.
        viewModel.viewModelScope.launch {
            PreloadDataJob().invoke()
        }
        viewModel.viewModelScope.launch {
            CompleteOnboardingJob(viewModel, this@SplashScreenActivity).invoke()
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onResume() {
        super.onResume()
        if (IxveLioUtils.getBooleanPref(AppContextHolder.get(), "first_launch", true)) {
            // Any RuntimeException from startService is only logged under the LogService tag, and
            // the activity carries on.
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (e: RuntimeException) {
                Timber.tag("LogService").e(null as Throwable?, "unable to start service")
            }
        }
    }
}
