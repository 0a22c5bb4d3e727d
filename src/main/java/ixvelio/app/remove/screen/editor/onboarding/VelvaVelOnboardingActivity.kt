/*
 * Shows the onboarding screen: after BaseToolActivity's onCreate runs, it sets
 * activity_super_erase_onboarding as the content.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import app.lanrevan.BaseToolActivity
import ixvelio.app.remove.R

class VelvaVelOnboardingActivity : BaseToolActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_erase_onboarding)
    }
}
