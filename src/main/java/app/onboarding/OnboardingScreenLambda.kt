/*
 * Builds the onboarding screen composable. Kind 0 draws the bare content. Any other kind wraps a
 * kind-0 instance in IxveLioTheme.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import common.MultiLambda
import ixvelio.app.remove.screen.home.IxveLioTheme
import ixvelio.app.remove.screen.onboarding.OnboardingActivity

class OnboardingScreenLambda(
    private val activity: OnboardingActivity,
    private val kind: Int
) {

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                val onboardingActivity = activity
                // remember is keyed on the activity, so the MultiLambda is rebuilt only when a
                // different activity is passed in.
                val lambda = remember(onboardingActivity) { MultiLambda(onboardingActivity, 21) }
                com.android.billingclient.api.b_2.k(lambda)
            }

            else -> {
                val content = OnboardingScreenLambda(activity, 0)
                IxveLioTheme { content.Content() }
            }
        }
    }

}
