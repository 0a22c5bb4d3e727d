package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import base.BaseActivity
import ixvelio.app.remove.R

/**
 * Hosts the onboarding screens; its layout supplies their navigation.
 */
class VelvaVelOnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_erase_onboarding)
    }
}
