/*
 * Dispatches one callback value by the kind fixed at construction, casting the value unchecked to
 * the type that kind expects, so a mismatched value throws ClassCastException. Kinds 0 and 1
 * change the view model state flow and then call pushHistory. The remaining kinds read the value
 * as an access flag: true starts processImage, false shows a warning snack on the fragment's
 * activity. Nothing here returns a result; every effect goes through the fragment's view model or
 * the snack.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import app.transform.SnapTransformInfo
import app.lazyview.SnackMessage
import app.lazyview.SnackConfig
import app.lazyview.ToastStyle

// Kind 0 adds a custom color, 1 stores the background transform, other kinds react to an access result.
class EditBackgroundActionHandler(
    private val fragment: EditBackgroundFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val hex = value as String
                // The value arrives without a leading '#', so "FF0000" is stored as "#FF0000".
                val colorHex = "#$hex"
                val flow = fragment.viewModel.state
                val state = flow.value
                val types = state.backgroundTypes
                
                // With null backgroundTypes or no ColorGroup in them, state stays unchanged and no
                // history entry is pushed.
                if (types != null) {
                    types.filterIsInstance<ColorGroup>().firstOrNull()?.let { group ->
                        val index = types.indexOf(group)
                        // distinct keeps the first occurrence, so re-adding an existing color
                        // keeps the list as it was but still selects that color.
                        val newColors = group.colors.toMutableList().apply { add(colorHex) }.distinct()
                        val updatedGroup = ColorGroup(group.name, newColors)
                        val updatedList = types.toMutableList().apply { set(index, updatedGroup) }
                        
                        val newSelection = Pair(updatedGroup, colorHex)
                        // One update sets the rebuilt list and the selection, and clears
                        // backgroundInfo.
                        flow.update {
                            it.copy(
                                backgroundTypes = updatedList,
                                selectedItemId = newSelection,
                                backgroundInfo = null
                            )
                        }
                        fragment.viewModel.pushHistory()
                    }
                }
            }
            1 -> {
                val info = value as SnapTransformInfo
                fragment.viewModel.state.update { it.copy(backgroundInfo = info) }
                fragment.viewModel.pushHistory()
            }
            else -> {
                // Any kind other than 0 or 1 lands here.
                val hasAccess = value as Boolean
                if (hasAccess) {
                    fragment.viewModel.processImage()
                } else {
                    val snackMessage = SnackConfig().apply {
                            action = ToastStyle.WARNING
                            message = fragment.getString(R.string.toast_not_watch_ads)
                            iconRes = R.drawable.ic_warning
                            // The three events are assigned to the tint fields as they stand.
                            normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                            disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                            pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                        }
                    SnackMessage.show(SnackMessage(snackMessage), fragment.requireActivity())
                }
            }
        }
    }
}
