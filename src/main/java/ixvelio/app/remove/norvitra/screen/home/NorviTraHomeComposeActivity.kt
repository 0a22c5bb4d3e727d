package ixvelio.app.remove.norvitra.screen.home

import androidx.appcompat.app.AppCompatActivity

/**
 * The passport maker's home (template list), which the passport editor goes back to (with
 * KEY_FROM_ONBOARDING false). Written with what the callers in the build use: only the class.
 * Its content is app/compose's Home*Content, which is still out of the build, so for now it shows
 * an empty screen.
 */
class NorviTraHomeComposeActivity : AppCompatActivity()
