package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import common.MultiLambda
import app.theme.AppTheme
import ixvelio.app.remove.screen.onboarding.OnboardingActivity

class OnboardingScreenLambda(
    private val activity: OnboardingActivity,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    @Composable
    private fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val onboardingActivity = activity
                // Keyed on the activity so MultiLambda is built again only when the activity
                // changes.
                val lambda = remember(onboardingActivity) { MultiLambda(onboardingActivity, 21) }
                com.android.billingclient.api.b_2.k(lambda)
            }

            else -> {
                // Any kind other than 0 wraps a kind 0 instance in AppTheme, so the themed content
                // is built exactly one level deep.
                val content = OnboardingScreenLambda(activity, 0)
                AppTheme(true, content)
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

}
