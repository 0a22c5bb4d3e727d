/*
 * Edits a photo for a document template: the photo, a backdrop and a clothing layer are placed
 * inside a preview sized to the template's aspect ratio. onCreate passes the template and image
 * URI from the intent to the view model, sizes the preview and loads the photo. onSetupViews wires
 * the tabs, the touch gestures and the buttons, and onContentReady keeps the controllers and image
 * views in step with the view model. The current state is rebuilt on demand from both controllers'
 * selections and both image views' transforms, and is used for saving and for deciding whether
 * leaving needs confirmation.
 */
package ixvelio.app.remove.norvitra.screen.editor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.lifecycleScope
import app.lanrevan.BaseToolActivity
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.binding.NorviTraEditorBinding
import app.passport.editor.PassportEditState
import app.passport.editor.NorviTraEditorViewModel
import app.passport.editor.PassportEditorActions
import app.passport.editor.PassportEditorObserver
import ads2.BillingState
import org.koin.android.ext.android.inject
import ixvelio.app.remove.screen.picker.PermissionHelper
import editor.TransformGestureCallback
import extensions.observeWhenStarted
import app.ui.compose.TransformTouchListener
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import transform.captureTransformInfo
import widget.ItemTabTitleBinding

class NorviTraEditorActivity : BaseToolActivity() {

    /**
     * Created on first access with no locking, so it must first be read from a single thread, here
     * the main thread.
     */
    private val editorViewModel: NorviTraEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NorviTraEditorViewModel>()
    }

    override fun getToolViewModel(): NorviTraEditorViewModel = editorViewModel
    /**
     * Public alias of toolViewModel, which the rest of the class uses.
     */
    val viewModel: NorviTraEditorViewModel get() = toolViewModel

    override fun onContentReady() {
        // Each emitted list replaces the controller's items as a whole.
        toolViewModel.clothItems.observeWhenStarted(this) {
            clothController.items = it
        }
        toolViewModel.layers.observeWhenStarted(this) {
            layerController.items = it
        }
        toolViewModel.profileBitmap.observeWhenStarted(this) { bitmap ->
            // Until the view model has a photo, the one Coil loaded from the intent stays.
            if (bitmap != null)
            binding.imageView.setImageBitmap(bitmap)
        }
        toolViewModel.clothBitmap.observeWhenStarted(this) { bitmap ->
            binding.imCloth.setImageBitmap(bitmap)
        }
        toolViewModel.background.observeWhenStarted(this) { backdrop ->
            binding.backdropView.setImageBitmap(backdrop)
        }
        toolViewModel.exportedImages.observeWhenStarted(this, PassportEditorObserver(this, 4))

    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        NorviTraEditorBinding.inflate(layoutInflater)
    }
    /**
     * Read from the intent on every access, and the !! throws if KEY_TEMPLATE is missing, so the
     * activity must always be started with a template.
     */
    val template: PassportTemplate
        get() = intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
    private val analyticsLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Firebase.analytics }
    /**
     * Each controller comes from PassportEditorActions with its own index and is cast, so an
     * object of another type throws ClassCastException on first use.
     */
    val layerController by lazy { PassportEditorActions(this, 0)() as BackdropController }
    val clothController by lazy { PassportEditorActions(this, 1)() as ClothController }
    val pickerHelper by lazy { PassportEditorActions(this, 2)() as PermissionHelper }
    val saveGate: BillingState by inject()
    /**
     * Recomputed on every read, so it reflects the live gesture transforms rather than a cached
     * copy.
     */
    val selection: PassportEditState get() = buildCurrentState()

    /**
     * Finishing after the start keeps this editor off the back stack behind the home screen.
     */
    override fun launchFeaturePicker() {
        startActivity(
            Intent(this, NorviTraHomeComposeActivity::class.java).putExtra(
                "KEY_FROM_ONBOARDING",
                false
            )
        )
        finish()
    }


    override fun onSetupViews() {
        // Each tab gets a custom TextView title, and getTabAt returns null when the tab does not
        // exist, so a missing tab is skipped.
        binding.tabLayout.getTabAt(0)?.apply {
            val title = getString(R.string.common_backdrop)
            val tabView = ItemTabTitleBinding.inflate(
                LayoutInflater.from(this@NorviTraEditorActivity)
            ).root as TextView
            tabView.text = title
            setCustomView(tabView)
        }
        binding.tabLayout.getTabAt(1)?.apply {
            val title = getString(R.string.clothes)
            val tabView = ItemTabTitleBinding.inflate(
                LayoutInflater.from(this@NorviTraEditorActivity)
            ).root as TextView
            tabView.text = title
            setCustomView(tabView)
        }
        // Only positions 0 and 1 swap the list; any other position leaves the current controller.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Show the item list that belongs to the selected tab
                when (tab?.position) {
                    0 -> binding.recyclerView.setController(layerController)
                    1 -> binding.recyclerView.setController(clothController)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // When tab 0 is already selected, select() counts as a reselection, which the listener
        // ignores, so the next line sets the layer list directly.
        binding.tabLayout.getTabAt(DEFAULT_TAB)?.select()
        binding.recyclerView.setController(layerController)
        // The photo and the cloth each get their own listener and callback, so they move
        // independently; captureTransformInfo later reads their transforms.
        binding.imageView.setOnTouchListener(
            TransformTouchListener(this, TransformGestureCallback())
        )
        binding.imCloth.setOnTouchListener(
            TransformTouchListener(this, TransformGestureCallback())
        )
        binding.recyclerView.setItemSpacingDp(8)
        binding.tvDocumentType.text = template.documentType
        binding.tvSize.text = template.sizeText
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.ivClose) {
            onBackPressed()
        }
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.btnSave, PassportEditorObserver(this, 6))
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.guide, PassportEditorObserver(this, 7))
    }


    /**
     * Selections are null when nothing is chosen in a list, and the snapshot takes the transforms
     * as they are at the moment of the call.
     */
    fun buildCurrentState(): PassportEditState {
        val backpattern: ClothItem? = layerController.selectedItem
        val cloth: ClothItem? = clothController.selectedItem

        val imageTransform: NorviTraLayerTransformInfo = binding.imageView.let(::captureTransformInfo)
        val clothTransform: NorviTraLayerTransformInfo = binding.imCloth.let(::captureTransformInfo)

        return PassportEditState(
            backpattern,
            imageTransform,
            cloth,
            clothTransform,
        )
    }

    override fun onBackPressed() {
        Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_BACK", Bundle())
        val currentState = buildCurrentState()
        // An unchanged editor, whose snapshot equals one already saved, closes without asking; any
        // change since the last save triggers the dialog.
        if (toolViewModel.savedStates.contains(currentState)) {
            finish()
        } else {
            // Show a confirmation dialog
            // OK leaves the editor; Cancel stays.
            showConfirmDialog(
                getString(R.string.popup_back_title),
                getString(R.string.popup_back_body),
                getString(R.string.common_cancel),
                getString(R.string.common_ok),
                {
                    finish()
                },
                {
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.facebook.appevents.j_2.m(this, R.color.ink100, true)
        // Reading binding here inflates the layout on first access, so setContentView must come
        // before any other use of binding.
        setContentView(binding.root)
        val passportTemplate = template
        // The template is stored before imageUri, and imageUri may be null when the intent carries
        // no data.
        toolViewModel.template = passportTemplate
        toolViewModel.imageUri = intent?.data

        // Setup aspect ratio for content preview
        (binding.previewContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // For example, a template of width 35 and height 45 gives "35:45", so the container
            // keeps that shape at any screen width.
            dimensionRatio = "${passportTemplate.width}:${passportTemplate.height}"
            // Writing the params back makes the view request a new layout with the changed ratio.
            binding.previewContainer.layoutParams = this
        }

        // Load the source image
        binding.imageView.load(intent?.data)
        Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_LAUNCH", Bundle())
    }

    fun proceedToSave() {
        // Runs in lifecycleScope, so the save is cancelled if the activity is destroyed. The
        // loading dialog covers the whole suspended save call.
        lifecycleScope.launch {
            showLoadingWithoutTitle(this@NorviTraEditorActivity)
            val results = toolViewModel.save(buildCurrentState())
            dismissLoadingDialog()
            // The first photo is shown in the saved-image dialog; nothing is shown when none was saved.
            results.firstOrNull()?.let {
                showSavedImageDialogDefaults(this@NorviTraEditorActivity, it, "", "", null, null, 56)
            }
        }
    }

    companion object {
        /**
         * Index 0 is the backdrop tab set up in onSetupViews.
         */
        const val DEFAULT_TAB = 0
    }

}
