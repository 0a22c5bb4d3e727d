package ixvelio.app.remove.screen.setting

import android.os.Bundle
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import ads.rewarded.AdConsentProvider
import app.binding.EditorPanelBinding
import app.popup.SubscriptionViewModel
import app.settings.WatermarkToggleListener
import app.settings.launchSettingsLifecycle
import app.util.IxveLioUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.UnlockProBannerView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Settings: the unlock-pro banner (hidden for pro users), the watermark switch and the rows that
 * app/settings/SettingClickListener serves. Written from its callers (app/settings, m3_2 kind 7,
 * the home's settings action); the binding is EditorPanelBinding's third layout
 * (closeButton = the banner, actionThree = the watermark switch, detailsPanel = back).
 */
class SettingActivity : AppCompatActivity() {

    companion object {
        /** Read by the listeners only to load this class first. */
        @JvmField
        var classInitTrigger = 0
    }

    lateinit var binding: EditorPanelBinding

    @JvmField
    val adConsentProvider: Lazy<AdConsentProvider> = inject()

    val viewModelLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE) { getViewModel<SubscriptionViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_setting, null) as ConstraintLayout
        binding = EditorPanelBinding(
            root,
            root.findViewById<UnlockProBannerView>(R.id.settingUnlockProBanner),
            root,
            root.findViewById<ImageButton>(R.id.settingBtnBack),
            root.findViewById<LinearLayout>(R.id.settingPremiumRow),
            root.findViewById<LinearLayout>(R.id.settingRateRow),
            root.findViewById<LinearLayout>(R.id.settingShareRow),
            root.findViewById<LinearLayout>(R.id.settingWatermarkRow),
            root.findViewById<LinearLayout>(R.id.settingConsentRow),
            root.findViewById<LinearLayout>(R.id.settingEditorRow),
            root.findViewById<LinearLayout>(R.id.settingTermsRow),
            root.findViewById<LinearLayout>(R.id.settingFaqRow),
            root.findViewById<LinearLayout>(R.id.settingFeedbackRow),
            root.findViewById<SwitchMaterial>(R.id.settingWatermarkSwitch),
            root.findViewById<Toolbar>(R.id.settingToolbar),
            root.findViewById<TextView>(R.id.settingTitle),
            root.findViewById<TextView>(R.id.settingVersion)
        )
        setContentView(root)
        binding.detailsPanel.setOnClickListener { finish() }
        // The switch shows the kept choice; a change is kept by WatermarkToggleListener, and a tap
        // on its row toggles it (SettingClickListener kind 3).
        val watermarkSwitch = binding.actionThree as SwitchMaterial
        watermarkSwitch.isChecked = IxveLioUtils.getBooleanPref(this, "enable_watermark", true)
        watermarkSwitch.setOnCheckedChangeListener(WatermarkToggleListener())
        root.findViewById<LinearLayout>(R.id.settingWatermarkRow)?.setOnClickListener { watermarkSwitch.toggle() }
        // The banner shows only for non-pro users (m3_2 kind 7).
        lifecycleScope.launch { launchSettingsLifecycle(this@SettingActivity) }
    }
}
