/*
 * Shows the result screen for the index passed through navigation. onCreate starts a MaskBitmapJob
 * for that index in the ViewModel's scope and creates a PermissionHelper from the host activity,
 * and onCreateView builds the binding by hand. onViewCreated wires the back, select-photo and save
 * taps to VelvaVelResultClickListener with codes 0, 1 and 2. It also attaches a touch listener to
 * the before image and starts collecting state. The binding lives from onCreateView to
 * onDestroyView, while picker lives from onCreate to onDestroy.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import ixvelio.app.remove.databinding.FragmentSuperEraseResultBinding
import com.google.android.material.button.MaterialButton
import app.belrotro.VelvaVelResultViewModel
import app.belrotro.ResultStateCollector
import app.belrotro.VelvaVelResultClickListener
import app.belrotro.VelvaVelResultFragmentArgs
import app.belrotro.MaskBitmapJob
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PermissionHelper

class VelvaVelResultFragment : Fragment() {
    /**
     * Navigation arguments, read lazily; onCreate takes index from here.
     */
    val navArgsLazy: VelvaVelResultFragmentArgs by navArgs()

    val resultViewModel: VelvaVelResultViewModel by viewModel()

    private var binding: FragmentSuperEraseResultBinding? = null

    @JvmField var picker: PermissionHelper? = null


    /**
     * Throws IllegalArgumentException outside the view's lifetime.
     */
    fun getBinding(): FragmentSuperEraseResultBinding = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val viewModel = resultViewModel
        val index = navArgsLazy.index
        // Launched in viewModelScope, so the job keeps running across view recreation and stops
        // only when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            MaskBitmapJob(viewModel, index).run()
        }

        // requireActivity throws IllegalStateException if the fragment is not attached; during
        // onCreate it is attached.
        picker = PermissionHelper(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_super_erase_result, container, false)

        // Views are looked up by id and handed to the binding in its constructor's order.
        val titleOne = rootView.findViewById<TextView>(R.id.back_to_home)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.back_to_home))
        // A missing id throws with the resource name, which stops view creation.
        val tabs = rootView.findViewById<FrameLayout>(R.id.image_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image_container))
        val imageView1 = rootView.findViewById<ImageView>(R.id.img_after)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.img_after))
        val imageView2 = rootView.findViewById<ImageView>(R.id.img_before)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.img_before))
        val titleThree = rootView.findViewById<TextView>(R.id.result_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.result_subtitle))
        val frameContainer = rootView.findViewById<TextView>(R.id.save)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.save))
        val recyclerContent = rootView.findViewById<MaterialButton>(R.id.select_photo)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.select_photo))
        val title = rootView.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title))

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        binding = FragmentSuperEraseResultBinding(
            rootView as ConstraintLayout,
            titleOne,
            tabs,
            imageView1,
            imageView2,
            titleThree,
            frameContainer,
            recyclerContent,
            title
        )

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click listener gets this fragment and its own code.
        getBinding().backToHome.setOnClickListener(VelvaVelResultClickListener(this, 0))
        getBinding().selectPhoto.setOnClickListener(VelvaVelResultClickListener(this, 1))
        getBinding().beforeImageView.setOnTouchListener(com.google.android.material.textfield.h_2(this, 5))
        getBinding().save.setOnClickListener(VelvaVelResultClickListener(this, 2))
        // repeatWhileViewStarted receives this fragment and a block that builds a
        // ResultStateCollector and calls collectState.
        com.facebook.appevents.h_2.repeatWhileViewStarted(this) { ResultStateCollector(this@VelvaVelResultFragment).collectState() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here. picker survives view recreation and is cleared in
        // onDestroy.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        picker = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
