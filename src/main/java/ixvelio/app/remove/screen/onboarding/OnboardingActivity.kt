package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.onboarding.OnboardingScreenLambda

/**
 * The first-run onboarding (started by name by SplashNavigator): the survey of what the user came
 * for, then that tool's walkthrough, then the home or the paywall (NavigateAfterSplashCoroutine).
 * Written from its callers: its content is OnboardingScreenLambda kind 1 (the themed screen), and
 * MultiLambda kind 21 closes it.
 */
class OnboardingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { OnboardingScreenLambda(this, 1).Content() }
    }
}
