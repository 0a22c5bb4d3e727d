/*
 * Hosts the edit-background screen. onCreate starts loading the image at the navigation path in
 * the view model's scope, and the binding exists only between onCreateView and onDestroyView.
 * onViewCreated wires every control to shared handler classes, passing this fragment plus an
 * integer that picks the action. It then starts three collectors for state, events and errors.
 * Undo and redo availability is read from the view model's stacks.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.activity.result.contract.ActivityResultContracts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.FragmentEditBackgroundBinding
import app.lazyview.SliderChangeListener
import app.lazyview.SliderTouchListener
import org.koin.android.ext.android.inject
import ads2.BillingState
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import kotlinx.coroutines.launch

class EditBackgroundFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding!! calls throw if run
     * outside that window.
     */
    @JvmField var binding: FragmentEditBackgroundBinding? = null
    val viewModel: EditBackgroundViewModel by viewModel()
    val args by navArgs<EditBackgroundFragmentArgs>()
    /**
     * The billing state, injected lazily (DownloadPopupAction reads it).
     */
    @JvmField val repository: Lazy<BillingState> = inject()
    val backgroundController = BackgroundSelectionController()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Both launchers share EditBackgroundResultHandler, told apart by 0
     * for photos and 1 for colors.
     */
    val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditBackgroundResultHandler(this, 0))

    @JvmField val colorPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), EditBackgroundResultHandler(this, 1)
    )

    /**
     * Built on first access from EditBackgroundClickLambda with selector 0, so it does not exist
     * before something reads it.
     */
    val editStateHelper by lazy(EditBackgroundClickLambda(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in viewModelScope rather than the view's lifecycle, so loading continues across
        // view recreation and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.loadImageBitmap(args.editFilePath) }
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_LAUNCH", Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditBackgroundBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment holding the destroyed view hierarchy while it
        // stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // ActionClickListener is reused for back, banner, block view, undo and redo, with the
        // integer 0 to 4 choosing the action.
        binding!!.back.setOnClickListener(ActionClickListener(this@EditBackgroundFragment, 0))

        binding!!.save.setOnClick { EditBackgroundClickLambda(this@EditBackgroundFragment, 1).invoke() }

        // apply returns the controller itself, so callbacks names the controller. Assigning its
        // callbacks already triggers a model rebuild.
        val callbacks = backgroundController.apply {
            this.callbacks = UploadClickHandler(
                this@EditBackgroundFragment
            )
        }

        // The horizontal ScrollCenterLayoutManager must be set before the controller is attached
        // so the picker lays out in one row.
        binding!!.rvBackground.apply {
            layoutManager =
                ScrollCenterLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
            setController(callbacks)
        }

        binding!!.slider.apply {
            addOnChangeListener(SliderChangeListener(this@EditBackgroundFragment, 5))
            addOnSliderTouchListener(SliderTouchListener(this@EditBackgroundFragment, 3))
        }

        binding!!.preview.setOnTouchListener(
            com.google.android.material.textfield.h_2(this@EditBackgroundFragment, 8)
        )

        binding!!.undo.setOnClickListener(ActionClickListener(this@EditBackgroundFragment, 3))

        binding!!.redo.setOnClickListener(ActionClickListener(this@EditBackgroundFragment, 4))

        // Sets the initial enabled state before any collector runs. Handlers that change the
        // stacks must call this again.
        updateButtonStates()

        binding!!.vSnapPad.objectLayerView.apply {
            listener = LayerTransformListener(this@EditBackgroundFragment, this)
        }

        binding!!.vSnapPad.setBackgroundTransformListener(
            EditBackgroundActionHandler(
                this@EditBackgroundFragment, 1
            )
        )

        binding!!.magicCutBanner.setOnClickListener(ActionClickListener(this@EditBackgroundFragment, 1))

        binding!!.blockView.setOnClickListener(ActionClickListener(this@EditBackgroundFragment, 2))

        com.facebook.appevents.h_2.repeatWhileViewStarted(this) { EditBackgroundStateCollector(this@EditBackgroundFragment).collectState() }
        com.facebook.appevents.h_2.repeatWhileViewStarted(this) { EditBackgroundEventCollector(this@EditBackgroundFragment).collectEvents() }
        com.facebook.appevents.h_2.repeatWhileViewStarted(this) { EditBackgroundErrorCollector(this@EditBackgroundFragment).collectErrors() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun updateButtonStates() {
        // Undo needs at least two entries, so a stack holding one entry keeps it disabled. Redo is
        // enabled as soon as its stack has any entry.
        binding!!.undo.isEnabled = viewModel.undoStack.size > 1
        binding!!.redo.isEnabled = viewModel.redoStack.isNotEmpty()
    }
}
