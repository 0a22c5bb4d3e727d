/*
 * Refines a background-removal result by hand: onCreate loads the RemovedImageData from the intent
 * into the view model, then wires the compare, mask, save and back buttons, the erase/restore
 * tabs, the brush slider and the editor view. Brush mode and size flow from the view model into
 * the editor through collectors started at the end of onCreate. Undo and redo live in stacks the
 * editor receives from the view model or from an EditorSnapshot. updateButtonStates re-derives the
 * back and save buttons from those stacks after each brush change.
 */
package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.appevents.h_2
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.binding.RemoveBgMainEditorBinding
import melvovan.MelvoVanViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.removebg.editor.EditorSnapshot
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import tabbinding.SubtitleBinding
import app.lanrevan.BaseToolActivity
import java.util.Stack

class MelvoVanRemoveBackgroundMainEditorActivity : BaseToolActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so binding must only be read on the main thread;
     * the first read, in setContentView, inflates the layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RemoveBgMainEditorBinding.inflate(layoutInflater)
    }
    /**
     * Resolved through Koin's viewModel(), so the same instance survives configuration changes of
     * this activity.
     */
    val viewModel: MelvoVanViewModel by viewModel()

    override fun getToolViewModel(): MelvoVanViewModel = viewModel

    /**
     * Restores a saved session: the bitmaps and crop go to the view model, and the snapshot's undo
     * and redo stacks replace the editor's, so undo continues from that history.
     */
    fun loadEditorResult(snapshot: EditorSnapshot) {
        toolViewModel.loadEditorResult(snapshot.editingBitmapPath, snapshot.maskBitmapPath, snapshot.cropRect)
        binding.editor.setStacks(snapshot.undoBrushActionStack as Stack<Any>, snapshot.redoBrushActionStack as Stack<Any>)
    }

    /**
     * Asks for confirmation only under the same condition that enables backButton in
     * updateButtonStates; with nothing to undo and no overlay it finishes at once.
     */
    override fun onBackPressed() {
        if (binding.editor.canUndo() || toolViewModel.screenState.isOverlayVisible) {
            // Empty title, the localized cancel label and "OK" (mask 1 | 4 | 8).
            showConfirmDialogDefaults(this, "", getString(R.string.popup_back_body), "", { finish() }, {}, 13)
        } else {
            finish()
        }
        // Runs on every back press, whether or not the dialog appears or is confirmed.
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_BACK", Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Throws if the activity starts without a RemovedImageData under "data": the !! fails on a
        // missing extra, and the cast fails on any other Parcelable.
        toolViewModel.loadOriginAndEditingBitmap(intent.getParcelableExtra<Parcelable>("data")!! as RemovedImageData)
        keepRefinedCutout()


        binding.viewOriginalButton.setOnClickListener { //Show Original Bitmap
            toolViewModel.setOriginalVisible()
        }

        // A press shows the original bitmap and its release returns to the editing bitmap;
        // returning true consumes every event so no click is also fired.
        binding.compareButton.setOnTouchListener { _, event ->
            val bRelease = event.action == MotionEvent.ACTION_UP
            if (event.action == MotionEvent.ACTION_DOWN) {
                //Show Original Bitmap
                toolViewModel.toggleOriginalVisible(true)
                // Both the view model flag and the editor are switched, so the stored state
                // matches what is drawn.
                binding.editor.setOriginalVisible(true)
            }
            if (bRelease) {
                //Show Editing Bitmap
                toolViewModel.toggleOriginalVisible(false)
                binding.editor.setOriginalVisible(false)
            }

            true
        }

        binding.backButton.setOnClickListener { //Go back
            onBackPressed()
        }

        binding.saveButton.setOnClickListener { //Handle Save button event
            toolViewModel.checkForMonetization()
        }

        // Must run before updateButtonStates, which reads editor.canUndo; with null view-model
        // stacks the editor starts with empty history.
        binding.editor.setStacks(toolViewModel.undoBrush ?: Stack(),toolViewModel.redoBrush ?: Stack())

        updateButtonStates()

        val tabErase = binding.tabLayout.getTabAt(0)
        if (tabErase != null) {

            val tabEraseTitle = getString(R.string.remove_background_subtitle_erase)
            val tabEraseCustomView = SubtitleBinding.inflate(LayoutInflater.from(this)).root as TextView
            tabEraseCustomView.text = tabEraseTitle
            tabEraseCustomView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eraser, 0, 0, 0)
            tabErase.customView = tabEraseCustomView
        }

        val tabRestore = binding.tabLayout.getTabAt(1)

        if (tabRestore != null) {
            val tabResTitle = getString(R.string.remove_background_subtitle_restore)
            val tabRestoreCustomView = SubtitleBinding.inflate(LayoutInflater.from(this)).root as TextView
            tabRestoreCustomView.text = tabResTitle
            tabRestoreCustomView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_revert, 0, 0, 0)
            tabRestore.customView = tabRestoreCustomView
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position is used as the mode value, and the initial selection below maps
                // back through brushMode.ordinal, so tab order has to follow the brush mode order.
                toolViewModel.setBrushMode(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Runs after the listener is attached: moving off the default tab also calls setBrushMode
        // with the same position, while an already selected tab only reaches the empty
        // onTabReselected.
        binding.tabLayout.getTabAt(toolViewModel.mainEditorUiModel.value.brushMode.ordinal)?.select()

        binding.brushSeekBar.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                binding.brushSize.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(slider: Slider) {
                binding.brushSize.visibility = View.GONE
            }
        })
        // The preview and the editor get the truncated size, so 37.8 becomes 37, while the view
        // model gets the unrounded value.
        binding.brushSeekBar.addOnChangeListener { _, value, _ ->
            setBrushPreviewSize(value.toInt())
            toolViewModel.setBrushRadius(value)
        }

        // Hidden until a drag starts; the touch listener shows it only while tracking.
        binding.brushSize.visibility = View.GONE

        // Each brush change can alter the undo and redo stacks, so the button states are
        // recomputed.
        binding.editor.setOnBrushChangeListener { _, _ ->
            updateButtonStates()
        }

        binding.editor.setMiniMapView(binding.minimap)
        binding.maskButton.setOnClickListener {
            toolViewModel.setShowMask(true)
        }

        //Observers
        h_2.repeatWhileStarted(this) {
            toolViewModel.mainEditorUiModel.collect {
                binding.editor.setBrushMode(it.brushMode)
            }
        }

        h_2.repeatWhileStarted(this) {
            // Brush sizes emitted by the view model also reach the editor, alongside the direct
            // set in setBrushPreviewSize.
            toolViewModel.brushChangeEvent.collect { binding.editor.setBrushSize(it) }
        }

    }

    /**
     * Sizes the preview square to size pixels on both sides; the cast throws unless brushSize sits
     * in a ConstraintLayout.
     */
    fun setBrushPreviewSize(size: Int) {
        val layoutParams = binding.brushSize.layoutParams

        (layoutParams as ConstraintLayout.LayoutParams).let {
            it.width = size
            it.height = size
            // Reassigning layoutParams requests a relayout, which editing the object in place does
            // not do by itself.
            binding.brushSize.layoutParams = it
            binding.editor.setBrushSize(size.toFloat())
        }
    }

    fun updateButtonStates() {
        binding.backButton.isEnabled = binding.editor.canUndo() || toolViewModel.screenState.isOverlayVisible

        // Save is enabled when the editor has something to undo, or either the brush view or the
        // screen state has something to redo.
        val dialog1 =  binding.editor.canUndo() || !binding.editor.binding.brushImageView.redoStack.isEmpty() || !toolViewModel.screenState.redoStack.isEmpty()

        binding.saveButton.isEnabled = dialog1
    }

}
