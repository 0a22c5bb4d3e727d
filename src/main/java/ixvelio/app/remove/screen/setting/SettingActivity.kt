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
import app.settings.SettingClickListener
import app.settings.SubscriptionViewModel
import app.settings.collectSettingsState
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
 * app/settings/SettingClickListener serves (its kinds follow the rows' order in onCreate).
 * Written from its callers (app/settings, m3_2 kind 7, the home's settings action); the binding is EditorPanelBinding's third layout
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
        // Each row's action is SettingClickListener's kind: 0 back, 1 rate, 2 share the app, 3 the
        // watermark row (toggles the switch), 4 ads consent, 5 editor settings, 6 terms, 7 FAQ,
        // 8 feedback e-mail, 9 the premium row, 10 (default) the unlock-pro banner.
        val rows = listOf(
            binding.detailsPanel, binding.thumbnail, binding.previewView, binding.layerLayout,
            binding.iconLeft, binding.iconRight, binding.iconCenter, binding.actionOne,
            binding.actionTwo, binding.headerRow, binding.closeButton
        )
        rows.forEachIndexed { kind, row -> row.setOnClickListener(SettingClickListener(this, kind)) }
        // The switch shows the kept choice; a change is kept by WatermarkToggleListener.
        val watermarkSwitch = binding.actionThree as SwitchMaterial
        watermarkSwitch.isChecked = IxveLioUtils.getBooleanPref(this, "enable_watermark", true)
        watermarkSwitch.setOnCheckedChangeListener(WatermarkToggleListener())
        // The banner shows only for non-pro users (m3_2 kind 7), with the best discount on offer.
        (viewModelLazy.value as SubscriptionViewModel).loadUsage()
        lifecycleScope.launch { collectSettingsState(this@SettingActivity) }
        lifecycleScope.launch { launchSettingsLifecycle(this@SettingActivity) }
    }
}
