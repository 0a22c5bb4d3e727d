package ixvelio.app.remove.screen.setting.editor

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.premium.VelvaVelPremiumSheet
import app.util.IxveLioUtils
import app.util.setTooltipShown
import app.util.setVelvaVelEnabled
import app.velvavel.VelvaVelUiState
import app.velvavel.VelvaVelViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.VelvaVelSwitchView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Editor settings, opened from the settings screen (SettingClickListener kind 5). Written from
 * what its neighbours keep: the Super Erase switch shows and writes the kept setting
 * (VelvaVelViewModel's state, IxveLioUtils.setVelvaVelEnabled), a free user gets the Super Erase
 * offer instead (as the remove-object screen does); the tooltip switch says whether the Super
 * Erase tooltip shows again (IxveLioUtils' "is_super_erase_tooltip_shown").
 */
class EditorSettingActivity : AppCompatActivity() {

    val viewModel: VelvaVelViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_setting)
        findViewById<ImageButton>(R.id.editorSettingBtnBack)!!.setOnClickListener { finish() }

        @Suppress("UNCHECKED_CAST")
        val state = viewModel.uiState as StateFlow<VelvaVelUiState>
        val superErase = findViewById<VelvaVelSwitchView>(R.id.editorSettingSuperErase)!!
        superErase.setOnSwitchClickListener {
            if (IxveLioUtils.blockUntilDone()) {
                val enabled = !state.value.isVelvaVelEnabled
                lifecycleScope.launch { setVelvaVelEnabled(enabled) }
            } else {
                superErase.setVelvaVelChecked(state.value.isVelvaVelEnabled)
                VelvaVelPremiumSheet().show(supportFragmentManager, null)
            }
        }
        lifecycleScope.launch { state.collect { superErase.setVelvaVelChecked(it.isVelvaVelEnabled) } }

        val tooltip = findViewById<SwitchCompat>(R.id.editorSettingTooltipSwitch)!!
        tooltip.isChecked = !IxveLioUtils.isTooltipShown()
        tooltip.setOnCheckedChangeListener { _, checked -> lifecycleScope.launch { setTooltipShown(!checked) } }
    }
}
