package ixvelio.app.remove.screen.removebg.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ads2.BillingState
import app.binding.RemoveBgMainEditorBinding
import app.callbacks.DispatchingLambda
import app.lazyview.SliderChangeListener
import app.lazyview.SliderTouchListener
import app.removal.jobs.RemoveBackgroundViewModel
import app.removebg.editor.EditorViewModel
import app.uistate.UiAction
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editbackground.ReloadAction
import com.google.firebase.analytics.analytics
import app.lanrevan.BaseToolActivity
import app.removebg.editor.ProgressCollector
import app.uistate.ErrorState
import app.uistate.ErrorType
import app.uistate.ProgressLoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Stack

/**
 * Start destination of nav_remove_background: the cut-out on the brush editor (erase / restore),
 * with undo, redo and the brush size slider; save goes on to the edit-background screen.
 * The picked image and its mask come from the activity's [RemoveBackgroundViewModel].
 */
class RemoveBackgroundMainEditorFragment : Fragment() {

    @JvmField var binding: RemoveBgMainEditorBinding? = null

    /** The brush editor's history (undo / redo stacks, DispatchingLambda kind 26). */
    val viewModel: EditorViewModel by viewModel()

    val sharedViewModel: RemoveBackgroundViewModel by activityViewModel()

    /** The billing state, injected lazily (DownloadPopupAction kind 1 reads it). */
    @JvmField val sharedLazy: Lazy<BillingState> = inject()

    /** The paywall comes back through this launcher; a purchase goes on to the next step. */
    @JvmField val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                openEditBackground()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RemoveBgMainEditorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { activity?.finish() }
        binding.save.setOnClickListener { openEditBackground() }
        binding.crop.setOnClickListener { openCrop() }
        binding.undo.setOnClickListener {
            binding.editor.undo()
            updateButtons()
        }
        binding.redo.setOnClickListener {
            binding.editor.redo()
            updateButtons()
        }
        // The preview circle shows only while the slider is dragged (SliderTouchListener kind 4).
        binding.brushSize.visibility = View.GONE
        binding.slider.addOnChangeListener(SliderChangeListener(this, 6))
        binding.slider.addOnSliderTouchListener(SliderTouchListener(this, 4))
        binding.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                binding.editor.setBrushMode(app.removebg.editor.BrushMode.values()[tab.position.coerceIn(0, 1)])
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })
        binding.preview.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN -> setMelvoVanVisible(true)
                android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> setMelvoVanVisible(false)
            }
            true
        }
        binding.editor.setMiniMapView(binding.minimap)
        binding.editor.setStacks(
            (viewModel.undoStack ?: viewModel.history.undoStack) as Stack<Any>,
            (viewModel.redoStack ?: viewModel.history.redoStack) as Stack<Any>
        )
        val onStacksChanged = DispatchingLambda(this, 26)
        binding.editor.setOnBrushChangeListener { undo, redo -> onStacksChanged.onStacksChanged(undo, redo) }
        updateButtons()

        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.uiState.collect { state ->
                val editor = this@RemoveBackgroundMainEditorFragment.binding?.editor ?: return@collect
                state.selectedBmp?.let { editor.setInitialImageBitmap(it) }
                state.resultBmp?.let { editor.setMaskBitmap(it) }
                updateButtons()
            }
        }
        // The removal's progress: the block view and the loading title while the backend works
        // (ProgressCollector: ShowBlockMessage, then HideBlockViewCoroutine once it is done).
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val progress = ProgressCollector(this, this@RemoveBackgroundMainEditorFragment, null) as suspend (ProgressLoadingState?) -> Unit
            sharedViewModel.uiState.map { it.loadState as? ProgressLoadingState }.distinctUntilChanged().collectLatest(progress)
        }
        // The removal's error: the error dialog, whose retry sends the photo again (onErrorAction).
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.error.filterNotNull().collect {
                sharedViewModel.clearError()
                val error = ErrorState(ErrorType.API, null, ReloadAction)
                // As app/rentato/ActionCallback's dialog kinds: dismiss, then the error's action.
                (activity as? BaseToolActivity)?.showErrorDialog(error.errorType, error.message) { dialog: Any? ->
                    (dialog as? android.app.Dialog)?.dismiss()
                    onErrorAction(error.action)
                }
            }
        }
    }

    /** Sets the brush preview to a size by size square and gives the editor the same brush size. */
    fun setEditorSize(size: Int) {
        val binding = binding ?: return
        val layoutParams = binding.brushSize.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = size
        layoutParams.height = size
        binding.brushSize.layoutParams = layoutParams
        binding.editor.setBrushSize(size.toFloat())
    }

    /** Shows the original image over the cut-out while the preview button is held. */
    fun setMelvoVanVisible(visible: Boolean) {
        binding?.editor?.setOriginalVisible(visible)
    }

    fun updateButtons() {
        val binding = binding ?: return
        binding.undo.isEnabled = binding.editor.canUndo()
        binding.redo.isEnabled = !binding.editor.binding.brushImageView.redoStack.isEmpty()
    }

    /** The error dialog's action: a reload sends the picked image to the backend again. */
    fun onErrorAction(action: UiAction?) {
        if (action is ReloadAction) {
            sharedViewModel.removeBackground()
        }
    }

    /** Draws the edited cut-out, stores it in the cache and opens the edit-background screen. */
    fun openEditBackground() {
        withEditedCutOut { file ->
            findNavController().navigate(R.id.to_edit_background, bundleOf("editFilePath" to file.absolutePath))
        }
    }

    /**
     * The crop screen (to_crop, ToCropDirections) for the picked photo and the edited cut-out; its
     * done hands the cropped pair back to [sharedViewModel] and returns here.
     */
    fun openCrop() {
        val photoPath = sharedViewModel.uiState.value.selectedPath ?: return
        withEditedCutOut { file ->
            findNavController().navigate(app.removebg.editor.ToCropDirections(photoPath, file.absolutePath))
        }
        com.google.firebase.Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_CROP", Bundle())
    }

    /** Draws the edited cut-out, stores it in the cache and hands the file to [then] on the main thread. */
    private fun withEditedCutOut(then: (File) -> Unit) {
        val binding = binding ?: return
        binding.editor.requestDrawing { bitmap ->
            if (bitmap == null) return@requestDrawing
            viewLifecycleOwner.lifecycleScope.launch {
                val file = withContext(Dispatchers.IO) {
                    File(requireContext().cacheDir, "remove_bg_edit.png").also { file ->
                        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                }
                if (this@RemoveBackgroundMainEditorFragment.binding != null) {
                    then(file)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
