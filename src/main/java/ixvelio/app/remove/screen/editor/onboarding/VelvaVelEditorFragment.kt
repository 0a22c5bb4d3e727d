/*
 * Shows the editor screen in a fixed demo state for the index passed through navigation. onCreate
 * starts a ScanObjectJob for that index in the ViewModel's scope, and onCreateView builds the
 * binding by hand. onViewCreated locks the controls: the AUTO tool is selected with the tool panel
 * disabled, the switch is forced on and unclickable, the remove button is styled as PRO and mask
 * taps are off. Editor state is then observed through EditorStateObserver, and onDestroyView
 * releases the binding and any popup.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.binding.ToolsPanelBinding
import app.belrotro.EditorStateObserver
import app.belrotro.ScanObjectJob
import app.belrotro.VelvaVelEditorClickListener
import app.belrotro.VelvaVelEditorFragmentArgs
import app.belrotro.VelvaVelEditorViewModel
import kotlinx.coroutines.launch
import lanrivel.PlanType
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.IxveLioPadView
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.screen.editor.RemoveObjectButton
import app.lazyview.AutoAiTool

class VelvaVelEditorFragment : Fragment() {
    /**
     * Holds the navigation arguments, which are read lazily from the fragment's arguments on first
     * access.
     */
    val onboardingViewModel: VelvaVelEditorFragmentArgs by navArgs()
    /**
     * Koin resolves the ViewModel lazily on first access and keeps it across configuration
     * changes.
     */
    val editorViewModel: VelvaVelEditorViewModel by viewModel()

    /**
     * Dismissed and cleared in onDestroyView so that a shown popup does not outlive the view.
     */
    var popupWindow: PopupWindow? = null
    private var binding: ToolsPanelBinding? = null

    /**
     * Throws IllegalArgumentException outside the span from onCreateView to onDestroyView.
     */
    fun getBinding(): ToolsPanelBinding = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = editorViewModel
        val index = onboardingViewModel.index
        // The job runs in viewModelScope, so it is cancelled only when the ViewModel is cleared,
        // not when the view goes away. Each onCreate launches a new run on the retained ViewModel.
        viewModel.viewModelScope.launch {
            ScanObjectJob(viewModel, index).run()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_super_erase_editor, container, false)

        // Each lookup throws with the resource name when the layout lacks the id.
        val bottomToolsView = rootView.findViewById<BottomToolsView>(R.id.bottom_tools_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottom_tools_view))
        val buttonRedo = rootView.findViewById<ImageButton>(R.id.btnRedo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnRedo))
        val buttonUndo = rootView.findViewById<ImageButton>(R.id.btnUndo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnUndo))
        // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
        val velvaVelLayout = rootView as ConstraintLayout
        val imageBack = rootView.findViewById<ImageView>(R.id.imgBack)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.imgBack))
        val velvaVelSwitchview = rootView.findViewById<VelvaVelSwitchView>(R.id.super_erase_switch_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.super_erase_switch_view))
        val tvSave = rootView.findViewById<SaveButton>(R.id.tvSave)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tvSave))
        val vHeader = rootView.findViewById<ConstraintLayout>(R.id.vHeader)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vHeader))
        val vRemove = rootView.findViewById<ixvelio.app.remove.screen.editor.RemoveObjectButton>(R.id.vRemove)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vRemove))
        val vSnapPad = rootView.findViewById<IxveLioPadView>(R.id.vSnapPad)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.vSnapPad))

        // velvaVelLayout fills two fields of the binding.
        binding = ToolsPanelBinding(
            velvaVelLayout,
            bottomToolsView,
            buttonRedo,
            buttonUndo,
            velvaVelLayout,
            imageBack,
            velvaVelSwitchview,
            tvSave,
            vHeader,
            vRemove,
            vSnapPad
        )

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().titleTwo.isEnabled = false
        getBinding().labelOne.isEnabled = false
        (getBinding().labelThree as SaveButton).counter = 3

        // Each listener gets this fragment and a code: 0 here, and 1 for the remove button.
        getBinding().imageOne.setOnClickListener(VelvaVelEditorClickListener(this, 0))
        
        // Disable the tools panel
        (getBinding().titleOne as BottomToolsView).selectTool(AutoAiTool.AUTO)
        // AUTO is selected before the panel is disabled. Disabling a parent does not disable its
        // children, so every view in touchables is disabled as well.
        getBinding().titleOne.isEnabled = false
        getBinding().titleOne.isClickable = false
        getBinding().titleOne.touchables.forEach {
            it.isEnabled = false
        }

        // Disable the super erase switch
        (getBinding().labelTwo as VelvaVelSwitchView).setVelvaVelChecked(true)
        ((getBinding().labelTwo as VelvaVelSwitchView).binding.velvaVelSwitch as SwitchCompat).isClickable = false

        // Handle the remove button click
        (getBinding().labelFour as RemoveObjectButton).setType(PlanType.PRO)
        // setType(PRO) differs from the starting FREE type, so the button switches to its black,
        // spinning-gradient style before the listener is set.
        getBinding().labelFour.setOnClickListener(VelvaVelEditorClickListener(this, 1))

        // Update IxveLioPadView state
        (getBinding().labelFive as IxveLioPadView).setToolMode(AutoAiTool.AUTO)
        (getBinding().labelFive as IxveLioPadView).setMaskClickable(false)

        // repeatWhileViewStarted receives this fragment and a block that builds an
        // EditorStateObserver and calls observe.
        com.facebook.appevents.h_2.repeatWhileViewStarted(this) { EditorStateObserver(this@VelvaVelEditorFragment).observe() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared first; then any popup is dismissed and dropped.
        binding = null
        popupWindow?.dismiss()
        popupWindow = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
