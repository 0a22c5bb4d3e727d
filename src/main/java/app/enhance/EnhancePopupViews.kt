package app.enhance

import android.view.View
import android.widget.TextView
import app.binding.EditorPanelBinding
import ixvelio.app.remove.customview.BeforeAfterImageSlider

// The suggest-enhance popup's views under the names the popup uses: R8 merged its binding into
// EditorPanelBinding, whose second constructor fills these fields from the popup's layout.

internal val EditorPanelBinding.mainIcon: View get() = iconCenter
internal val EditorPanelBinding.titleView: TextView get() = titleLabel as TextView
internal val EditorPanelBinding.buttonBuyPro: View get() = thumbnail
internal val EditorPanelBinding.buttonSaveFree: View get() = iconLeft
internal val EditorPanelBinding.previewPanel: View get() = previewView
internal val EditorPanelBinding.buttonStart: View get() = iconRight
internal val EditorPanelBinding.beforeAfterView: BeforeAfterImageSlider get() = closeButton as BeforeAfterImageSlider
internal val EditorPanelBinding.buttonOverlay: View get() = actionTwo
internal val EditorPanelBinding.loadingLayout: View get() = actionThree
internal val EditorPanelBinding.freeUserButtons: View get() = actionOne
internal val EditorPanelBinding.proUserButtons: View get() = actionFour
