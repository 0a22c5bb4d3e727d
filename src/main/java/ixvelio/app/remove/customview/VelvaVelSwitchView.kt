/*
 * Inflates super_erase_switch_view into itself and binds its icon, switch, tag and title into an
 * AnimeImageResultBinding, so that a tap anywhere on the row acts as a tap on the switch.
 * bindViews runs once from init and either returns the binding or throws with the name of the
 * first missing child.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AnimeImageResultBinding
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R

class VelvaVelSwitchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: AnimeImageResultBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.super_erase_switch_view, this)
        binding = bindViews()
    }

    /**
     * The background is set only after all four children are found, so a failed bind throws before
     * it is applied.
     */
    private fun bindViews(): AnimeImageResultBinding {
        val rootView: VelvaVelSwitchView = this
        var missingId = R.id.super_erase_icon_diamond
        val velvaVelIconDiamond = ViewBindings.findChildViewById<View>(rootView, R.id.super_erase_icon_diamond) as ImageView?
        if (velvaVelIconDiamond != null) {
            missingId = R.id.super_erase_switch
            val velvaVelSwitch = ViewBindings.findChildViewById<View>(rootView, R.id.super_erase_switch) as SwitchCompat?
            if (velvaVelSwitch != null) {
                missingId = R.id.super_erase_tag_new
                val velvaVelTagNew = ViewBindings.findChildViewById<View>(rootView, R.id.super_erase_tag_new) as TextView?
                if (velvaVelTagNew != null) {
                    missingId = R.id.super_erase_title
                    val velvaVelTitle = ViewBindings.findChildViewById<View>(rootView, R.id.super_erase_title) as TextView?
                    if (velvaVelTitle != null) {
                        val animeImageResultBinding =
                            AnimeImageResultBinding(rootView, velvaVelIconDiamond, velvaVelSwitch, velvaVelTagNew, velvaVelTitle)
                        rootView.setBackgroundResource(R.drawable.bg_super_erase_layout)
                        return animeImageResultBinding
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * The whole row forwards its clicks to performClick on the switch, which toggles the switch
     * and then runs the same listener, so tapping the row or the switch behaves the same way.
     */
    fun setOnSwitchClickListener(onClickListener: View.OnClickListener) {
        (binding.velvaVelSwitch as SwitchCompat).setOnClickListener(onClickListener)
        this.setOnClickListener { (binding.velvaVelSwitch as SwitchCompat).performClick() }
    }

    /**
     * Setting isChecked directly does not call the click listener set above.
     */
    fun setVelvaVelChecked(isChecked: Boolean) {
        (binding.velvaVelSwitch as SwitchCompat).isChecked = isChecked
    }
}
