package ixvelio.app.remove.screen.editor

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import ads2.PremiumManager
import app.binding.RemoveBgEditorBinding
import app.binding.RemoveObjectBinding
import app.editor.EditorEvent
import app.lanrevan.BaseToolActivity
import app.lanrivel.CounterContinuation
import app.lanrivel.EditorViewModel
import app.lanrivel.RemoveObjectAction
import app.lanrivel.RemoveObjectFunction
import app.lanrivel.RevertLongClickListener
import app.lanrivel.collectState
import app.lanrivel.observeState
import app.lanrivel.popHistoryCoroutine
import app.lanrivel.undoLastEdit
import app.lazyview.AutoAiTab
import app.lazyview.AutoAiTool
import app.lazyview.BrushMode
import app.lazyview.RemoveBgButtonState
import app.util.IxveLioUtils
import app.remove.emit.MappedFlow
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lanrivel.PlanType
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.screen.anime.effects.EffectSelectionInflateListener

/**
 * The object / text / wire remover. The picked photo (the temp image the picker wrote) is shown on
 * the pad; in the Auto AI tool the server's detections (objects, or the text or wire mask) are
 * picked from the list or on the photo, in the manual tool the user paints or lassoes a mask.
 * Remove sends the picks to the backend and shows the returned image; undo and redo walk the
 * history; save stores the result (free users go through the ad gate, or the paywall).
 *
 * Launch extras: ARG_IS_SAMPLE_IMAGE, "tab" ("auto_ai" opens the Auto AI tool) and "SERVICE"
 * ("remove_text" / "remove_wire" open the Auto AI tool on that tab).
 */
class RemoveObjectActivity : BaseToolActivity() {

    companion object {
        const val REQUEST_CODE = 1001
        // Read (and dropped) by the first commit's listeners before each use of the activity.
        const val classInitMarker = 0
        const val CLASS_MARKER = 0
    }

    lateinit var binding: RemoveObjectBinding

    /** The tutorial overlay, once its stub is inflated (EffectSelectionInflateListener sets it). */
    @JvmField var tutorialBinding: RemoveBgEditorBinding? = null

    val viewModel: EditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EditorViewModel>()
    }

    /** The ad gate of the high-quality save. */
    val adManager: PremiumManager by lazy(LazyThreadSafetyMode.NONE) { PremiumManager(this) }

    /** The paywall; whatever it ends with, the screen is refreshed (premium may have changed). */
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refresh()
        refreshUi()
    }

    /** Cleared by the first save click, which is logged once per screen. */
    var isFirstSave = true

    /** Whether the last save's loading has still to end in the saved-image dialog. */
    private var savePending = false
    private var currentTool = AutoAiTool.MANUAL
    private var imageShown = false
    private var shownObjects: List<DetectObjectModel>? = null

    fun viewModel(): EditorViewModel = viewModel

    override fun getToolViewModel(): EditorViewModel = viewModel

    val sessionId: String
        get() = viewModel.getSessionId()

    fun sessionId(): String = sessionId

    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseToolActivity.onCreate ends with onSetupViews(), which sets the content view.
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { collectState() }
                launch { viewModel.savedImage.collect { bitmap -> bitmap?.let { onImageChanged(it) } } }
                launch { viewModel.editEventFlow.collect { removedIds -> onRemovedIdsChanged(removedIds) } }
                // The day's remove_object saves left (MappedFlow kind 10) go to the save button.
                launch {
                    @Suppress("UNCHECKED_CAST")
                    MappedFlow(viewModel.billingState, 10).distinctUntilChanged()
                        .collectLatest(CounterContinuation(this@RemoveObjectActivity, null) as suspend (Any?) -> Unit)
                }
            }
        }
        if (savedInstanceState == null) {
            Firebase.analytics.logEvent("REMOVE_OBJECT_LAUNCH", Bundle().apply {
                putString("service", intent.getStringExtra("SERVICE") ?: "remove_object")
            })
            viewModel.loadImage()
        }
    }

    override fun onSetupViews() {
        binding = RemoveObjectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { onBackPressed() }
        binding.undo.setOnClickListener { undo() }
        // A long press offers to revert every edit.
        binding.undo.setOnLongClickListener(RevertLongClickListener(this))
        binding.redo.setOnClickListener { redo() }
        binding.save.setOnClickListener { RemoveObjectAction(this, 3).invoke() }
        binding.removeButton.setClickListener { removeSelection() }

        val pad = binding.padView
        pad.setMiniMapView(binding.minimap)
        pad.setBrushRadius(binding.brushSize.value)
        // The pad calls this once its first image is laid out (and on each stroke point): the brush
        // size it set above, before layout, has no zoom to scale by yet.
        pad.onBrushChange = {
            pad.setBrushRadius(binding.brushSize.value)
            refreshUi()
        }
        pad.toggleMaskSelect = { maskId, selected ->
            binding.autoAiToolView.applySelection(setOf(maskId), selected)
            refreshUi()
        }

        val autoAi = binding.autoAiToolView
        autoAi.onTabChanged = { tab -> RemoveObjectFunction(this, 0).invoke(tab) }
        autoAi.onObjectSelect = { ids, selected ->
            pad.setMaskSelection(ids, selected)
            refreshUi()
        }
        autoAi.onSelectAll = { ids, selected ->
            pad.setMaskSelection(ids, selected)
            autoAi.applySelection(ids.toSet(), selected)
            refreshUi()
        }

        binding.brushPlus.setOnClickListener { selectBrush(BrushMode.BRUSH_PLUS) }
        binding.brushMinus.setOnClickListener { selectBrush(BrushMode.BRUSH_MINUS) }
        binding.lasso.setOnClickListener { selectBrush(BrushMode.LASSO_PLUS) }
        binding.brushSize.addOnChangeListener { _, value, _ -> pad.setBrushRadius(value) }
        binding.velvaVelSwitch.setOnSwitchClickListener { view -> RemoveObjectFunction(this, 6).invoke(view) }

        binding.toolSelector.setOnToolSelectedListener { tool -> selectTool(tool) }

        // One-touch and the text / wire services open on the Auto AI tool (on their tab).
        val service = intent.getStringExtra("SERVICE")
        val startTab = when (service) {
            "remove_text" -> AutoAiTab.TEXT
            "remove_wire" -> AutoAiTab.WIRE
            else -> null
        }
        if (startTab != null || intent.getStringExtra("tab") == "auto_ai") {
            if (startTab != null) autoAi.setCurrentTab(startTab)
            binding.toolSelector.selectTool(AutoAiTool.AUTO)
            showTool(AutoAiTool.AUTO)
        } else {
            showTool(AutoAiTool.MANUAL)
        }
        RemoveObjectFunction(this, 2).invoke(BrushMode.BRUSH_PLUS)
        binding.brushPlus.isSelected = true

        // The tutorial (Auto AI first, then the brush) until both steps have been seen.
        if (!IxveLioUtils.getBooleanPref(this, "SHOWN_AI_TUTORIAL", false) || !IxveLioUtils.getBooleanPref(this, "show_brush", false)) {
            val stub = binding.root.requireViewById<ViewStub>(ixvelio.app.remove.R.id.tutorial_stub)
            stub.setOnInflateListener(EffectSelectionInflateListener(this, { refreshUi() }, 1))
            stub.inflate()
        }
    }

    /** The Auto AI step of the tutorial: its spotlight over the Auto AI tab. */
    fun showAutoAiTutorial() = showTutorialStep(autoAi = true)

    /** The brush step of the tutorial: its spotlight over the brush tab. */
    fun showBrushTutorial() = showTutorialStep(autoAi = false)

    private fun showTutorialStep(autoAi: Boolean) {
        val tutorial = tutorialBinding ?: return
        val auto = if (autoAi) View.VISIBLE else View.GONE
        val brush = if (autoAi) View.GONE else View.VISIBLE
        listOf(tutorial.groupOne, tutorial.rightPanel, tutorial.overlayIcon).forEach { it.visibility = auto }
        listOf(tutorial.groupTwo, tutorial.leftPanel, tutorial.previewImage, tutorial.titleText).forEach { it.visibility = brush }
        tutorial.rootLayout.visibility = View.VISIBLE
    }

    /** The Auto AI step's button: on to the brush step, unless that one was seen already. */
    fun continueAutoAiTutorial() {
        if (IxveLioUtils.getBooleanPref(this, "show_brush", false)) finishTutorial() else showBrushTutorial()
    }

    /** Hides the overlay and gives the status bar its colour back. */
    fun finishTutorial() {
        tutorialBinding?.rootLayout?.visibility = View.GONE
        com.facebook.appevents.j_2.m(this, android.R.color.transparent, true)
    }

    /**
     * A new image on the pad: the photo once it is loaded, then each edit's result. With the Auto AI
     * tool open the first image starts the open tab's detection.
     */
    private fun onImageChanged(bitmap: Bitmap) {
        val first = !imageShown
        imageShown = true
        binding.padView.setImageBitmap(bitmap)
        if (first && currentTool == AutoAiTool.AUTO) {
            RemoveObjectFunction(this, 0).invoke(binding.autoAiToolView.currentTab)
        }
    }

    /** The tool tab the user picked: switches the panels and, for Auto AI, loads the open tab. */
    private fun selectTool(tool: AutoAiTool) {
        Firebase.analytics.logEvent(
            if (tool == AutoAiTool.AUTO) "REMOVE_OBJECT_CLICK_AUTO_AI" else "REMOVE_OBJECT_CLICK_MANUAL",
            e8.s_2.f("session_id", sessionId),
        )
        showTool(tool)
    }

    private fun showTool(tool: AutoAiTool) {
        currentTool = tool
        binding.padView.setToolMode(tool)
        binding.autoAiToolView.visibility = if (tool == AutoAiTool.AUTO) View.VISIBLE else View.GONE
        binding.manualPanel.visibility = if (tool == AutoAiTool.MANUAL) View.VISIBLE else View.GONE
        if (tool == AutoAiTool.AUTO && imageShown) {
            RemoveObjectFunction(this, 0).invoke(binding.autoAiToolView.currentTab)
        }
        refreshUi()
    }

    private fun selectBrush(mode: BrushMode) {
        RemoveObjectFunction(this, 2).invoke(mode)
        RemoveObjectFunction(this, 3).invoke(mode == BrushMode.LASSO_PLUS || mode == BrushMode.LASSO_MINUS)
        binding.brushPlus.isSelected = mode == BrushMode.BRUSH_PLUS
        binding.brushMinus.isSelected = mode == BrushMode.BRUSH_MINUS
        binding.lasso.isSelected = mode == BrushMode.LASSO_PLUS
    }

    /**
     * Remove: the manual mask (scaled to the photo's pixels) or, in the Auto AI tool, the picked
     * objects or the open text / wire mask. Nothing is sent when nothing is picked.
     */
    private fun removeSelection() {
        binding.padView.requestDrawing { mask ->
            val image = viewModel.savedImage.value
            val scaled = if (mask != null && image != null && (mask.width != image.width || mask.height != image.height)) {
                Bitmap.createScaledBitmap(mask, image.width, image.height, true)
            } else {
                mask
            }
            val tab = binding.autoAiToolView.currentTab
            val state = viewModel.uiState.value
            val hasAutoPick = currentTool == AutoAiTool.AUTO && when (tab) {
                AutoAiTab.OBJECTS -> binding.padView.getSelectedIds().isNotEmpty()
                AutoAiTab.TEXT -> !state.textMask.isNullOrEmpty() && !state.isTextRemoved
                AutoAiTab.WIRE -> !state.wireMask.isNullOrEmpty() && !state.isWireRemoved
            }
            val manualMask = if (currentTool == AutoAiTool.MANUAL) scaled else null
            if (manualMask != null || hasAutoPick) {
                RemoveObjectFunction(this, 4).invoke(manualMask)
            }
        }
    }

    private fun undo() {
        val drawing = binding.padView.binding.vIxveLio
        // Strokes not yet sent are undone first, then the edit history.
        if (drawing.undoStack.isNotEmpty()) {
            drawing.redoStack.add(drawing.undoStack.pop())
            drawing.invalidate()
            refreshUi()
        } else if (viewModel.historyStack.hasItems()) {
            Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_UNDO", e8.s_2.f("session_id", sessionId))
            viewModel.removeJob?.cancel()
            viewModel.removeJob = viewModel.viewModelScope.launch { undoLastEdit(viewModel) }
        }
    }

    private fun redo() {
        val drawing = binding.padView.binding.vIxveLio
        if (viewModel.historyStack.historyStack.isNotEmpty()) {
            Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_REDO", e8.s_2.f("session_id", sessionId))
            viewModel.viewModelScope.launch { viewModel.popHistoryCoroutine() }
        } else if (drawing.redoStack.isNotEmpty()) {
            drawing.undoStack.add(drawing.redoStack.pop())
            drawing.invalidate()
            refreshUi()
        }
    }

    fun showLoading(title: String) {
        showLoadingIfStarted(title)
    }

    /** Starts a save at [quality]; its end shows the saved-image dialog. */
    fun save(quality: app.lanrivel.QualityLevel) {
        savePending = true
        viewModel.saveImage(quality)
    }

    /**
     * One-shot events of the view model; each is handled once and the flow set back to Idle.
     */
    fun handleEvent(event: EditorEvent) {
        when (event) {
            is EditorEvent.ShowLoadingMessageAction -> {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    showLoadingWithTitles(event.messages.map { getString(it) })
                }
            }
            EditorEvent.HideLoadingMessageAction -> {
                dismissLoadingDialog()
                if (savePending) {
                    savePending = false
                    viewModel.saveResult?.let {
                        BaseToolActivity.showSavedImageDialogDefaults(this, it, sessionId, viewModel.getImageId(), null, null, 56)
                    }
                }
            }
            EditorEvent.ShowOnImageDetectionAction -> {
                dismissAllDialogs()
                binding.autoAiToolView.setCurrentTabEmpty(false)
                binding.autoAiToolView.setLoadingVisibility(false)
                refreshUi()
            }
            EditorEvent.HidePaidFeatureFinallyAction -> {
                dismissAllDialogs()
                binding.autoAiToolView.setCurrentTabEmpty(true)
                binding.autoAiToolView.setLoadingVisibility(false)
                refreshUi()
            }
            EditorEvent.ObjectRemoved, EditorEvent.ResetEditorAction -> {
                dismissAllDialogs()
                clearStrokes()
                refreshUi()
            }
            EditorEvent.Undone, EditorEvent.ReloadEvent -> {
                dismissAllDialogs()
                refreshUi()
            }
            EditorEvent.NoNetwork, EditorEvent.ShowNetworkErrorAction -> {
                binding.autoAiToolView.setLoadingVisibility(false)
                showInternetErrorDialog()
            }
            EditorEvent.ShowErrorEvent -> showApiErrorDialog()
            EditorEvent.Idle -> return
        }
        viewModel.setEvent(EditorEvent.Idle)
    }

    /** Drops every picked object, on the pad and in the list. */
    fun clearSelection() {
        val selected = binding.padView.getSelectedIds().toList()
        binding.padView.setMaskSelection(selected, false)
        binding.autoAiToolView.applySelection(selected.toSet(), false)
        refreshUi()
    }

    private fun clearStrokes() {
        val drawing = binding.padView.binding.vIxveLio
        drawing.undoStack.clear()
        drawing.redoStack.clear()
        drawing.invalidate()
    }

    /** Removed objects are hidden on the pad and marked in the list; the selection is dropped. */
    private fun onRemovedIdsChanged(removedIds: List<String>) {
        val drawing = binding.padView.binding.vIxveLio
        drawing.hiddenMaskIds.clear()
        drawing.hiddenMaskIds.addAll(removedIds)
        drawing.maskSelectedIds.clear()
        drawing.invalidate()
        shownObjects?.forEach {
            it.isRemoved = removedIds.contains(it.requiredMaskId)
            it.isSelected = false
        }
        shownObjects?.let { binding.autoAiToolView.setObjects(it) }
        refreshUi()
    }

    /** Each new state of the view model (observeState): the screen follows it. */
    fun renderState(state: Any?) = refreshUi()

    /** Brings the panels, masks and buttons in line with the view model's state. */
    fun refreshUi() {
        if (!::binding.isInitialized) return
        val state = viewModel.uiState.value
        val pad = binding.padView
        val objects = state.detectedObjects
        if (objects != null && objects !== shownObjects) {
            shownObjects = objects
            pad.setDetectedObjects(objects)
            binding.autoAiToolView.setObjects(objects)
        }
        // The objects the server suggests (the distractions) come picked, on the pad and in the
        // list, so one tap on Remove takes them away (one-touch); they are picked once, then consumed.
        val suggested = state.suggestedObjectIds
        if (objects != null && suggested.isNotEmpty()) {
            pad.setMaskSelection(suggested, true)
            binding.autoAiToolView.applySelection(suggested.toSet(), true)
            viewModel.uiState5.update { it.copy(suggestedObjectIds = emptyList()) }
        }
        val tab = binding.autoAiToolView.currentTab
        val auto = currentTool == AutoAiTool.AUTO
        state.textMask?.let { pad.setTextMask(it) }
        state.wireMask?.let { pad.setWireMask(it) }
        pad.setTextMaskVisibility(auto && tab == AutoAiTab.TEXT && !state.isTextRemoved)
        pad.setWireMaskVisibility(auto && tab == AutoAiTab.WIRE && !state.isWireRemoved)
        pad.setMaskClickable(auto && tab == AutoAiTab.OBJECTS)

        val drawing = pad.binding.vIxveLio
        binding.undo.isEnabled = drawing.undoStack.isNotEmpty() || viewModel.historyStack.hasItems()
        binding.redo.isEnabled = drawing.redoStack.isNotEmpty() || viewModel.historyStack.historyStack.isNotEmpty()
        updateCounter()

        val velvaVel = state.isProUser && state.isVelvaVelEnabled
        binding.velvaVelSwitch.setVelvaVelChecked(velvaVel)
        binding.removeButton.setType(if (velvaVel) PlanType.PRO else PlanType.FREE)
    }

    /**
     * The save button's state: nothing to save yet, the day's saves used up (a tap still reaches
     * the save, which offers the paywall), or saving.
     */
    fun updateCounter() {
        if (!::binding.isInitialized) return
        val left = binding.counterView.counter
        binding.counterView.state = when {
            !viewModel.historyStack.hasItems() -> RemoveBgButtonState.DISABLE
            left != null && left <= 0 -> RemoveBgButtonState.LIMIT
            else -> RemoveBgButtonState.ENABLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With edits on screen, leaving asks first (RemoveObjectAction 4 leaves, 5 stays).
        if (viewModel.historyStack.hasItems() && !viewModel.isErasing) {
            Firebase.analytics.logEvent("POPUP_BACK_LAUNCH", e8.s_2.f("session_id", sessionId))
            showConfirmDialog(
                "",
                getString(ixvelio.app.remove.R.string.popup_back_body),
                getString(ixvelio.app.remove.R.string.common_cancel),
                getString(ixvelio.app.remove.R.string.common_ok),
                RemoveObjectAction(this, 4),
                RemoveObjectAction(this, 5),
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
