package app.melvovan.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ads.rewarded.RewardedAdManager
import app.billing.RemoteConfigManager
import app.binding.AnimeEffectBinding
import app.cutout.CutoutViewModel
import app.removebg.editor.EditorViewModel
import app.util.IxveLioUtils
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.base.ContainerFragmentActivity
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.view.HomeCutoutEpoxyController
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import paywall.PaywallIntents
import kotlin.reflect.KProperty

/**
 * The cut-out home: its top action picks a photo, which the backend cuts out and which opens in
 * the layer editor as a one-concept template; below it the template categories, whose templates
 * open in the editor and whose "see all" opens the category screen. Hosted by
 * [ContainerFragmentActivity] (KEY_FRAGMENT).
 */
class CutoutHomeFragment : Fragment() {

    @JvmField
    var binding: AnimeEffectBinding? = null

    private val viewModelLazy: Lazy<CutoutViewModel> = viewModels {
        viewModelFactory { initializer { CutoutViewModel(get(), get(), requireContext().applicationContext, get()) } }
    }

    /** The cut-out's brush editor state, shared with the activity. */
    @JvmField
    val stateLazy: Lazy<EditorViewModel> = activityViewModel()

    /** The rewarded ads, released when the screen goes. */
    @JvmField
    val themeLazy: Lazy<RewardedAdManager> = inject()

    private val homeController by lazy(LazyThreadSafetyMode.NONE) { HomeCutoutEpoxyController() }

    /** The refined cut-out coming back from the brush editor (HomeResultHandler kind 0). */
    val removeBackgroundLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(0))

    /** The photo picked to cut out (kind 1). */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(1))

    /** A category coming back from its screen (kind 2). */
    val categoryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(2))

    /** After a purchase on the paywall, the template that asked for it opens. */
    private var pendingTemplate: Template? = null
    private val paywallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val template = pendingTemplate
            pendingTemplate = null
            if (result.resultCode == android.app.Activity.RESULT_OK && template != null) openTemplate(template)
        }

    @Suppress("UNCHECKED_CAST")
    private fun resultHandler(kind: Int) = HomeResultHandler(this, kind) as ActivityResultCallback<ActivityResult>

    fun getViewModel(): CutoutViewModel = viewModelLazy.value

    fun getCutoutController(): HomeCutoutEpoxyController = homeController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_cutout_home, container, false) as ConstraintLayout
        binding = AnimeEffectBinding(
            root,
            root.findViewById<ShapeableImageView>(R.id.iv_cutout),
            root.findViewById<CardView>(R.id.card_loading),
            root.findViewById<CardView>(R.id.card_error),
            root.findViewById<ImageView>(R.id.iv_cutout_close),
            root.findViewById<ConstraintLayout>(R.id.layout_loading),
            root.findViewById<ConstraintLayout>(R.id.layout_cutout),
            root.findViewById<EpoxyRecyclerView>(R.id.rcv_home_service),
            root.findViewById<TextView>(R.id.tv_home_title),
        )
        return root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch(block = SetupRecyclerCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        homeController.topActionCallback = {
            pickImageLauncher.launch(Intent(requireContext(), SimpleImagePickerActivity::class.java))
        }
        homeController.generateBackgroundCallback = {
            getViewModel().removedImage.value?.let { startActivity(BackgroundGenerationActivity.newIntent(requireContext(), it)) }
        }
        homeController.callback = { template -> selectTemplate(template) }
        homeController.seeAllCallback = { category -> openCategory(category) }
        homeController.moreCallback = { category -> openCategory(category) }
        val viewModel = getViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.templateCategories.collect { homeController.items = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.removedImage.collect {
                homeController.cutoutUri = it?.rmbgUri
                binding?.tabs?.isVisible = it != null
                (binding?.secondView as? ImageView)?.setImageURI(it?.rmbgUri)
            }
        }
        // The cut-out's preview opens the brush editor; the refined cut-out comes back to it.
        binding?.secondView?.setOnClickListener {
            viewModel.removedImage.value?.let {
                removeBackgroundLauncher.launch(
                    Intent(requireContext(), MelvoVanRemoveBackgroundMainEditorActivity::class.java).putExtra("data", it)
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect { binding?.recyclerContent?.isVisible = it }
        }
        viewModel.loadCategories()
        // A photo handed to the screen (ContainerFragmentActivity passes its extras on) is cut
        // out at once.
        val uri = arguments?.getParcelable<Uri>("bundle_uri")
        if (savedInstanceState == null && uri != null) loadCutout(uri, false, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy() {
        lifecycleScope.launch(block = ReleaseResourcesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Cuts the photo at [uri] out (at the premium or the free size of the remove-bg config) and
     * opens the cut-out in the editor.
     */
    fun loadCutout(uri: Uri, premium: Boolean, editorOption: Boolean) {
        val config = RemoteConfigManager.removeBgConfig
        val dimension = if (IxveLioUtils.blockUntilDone()) config.premiumDimension else config.freeDimension
        getViewModel().loadCutout(uri, dimension) { openEditor(null, premium, editorOption) }
    }

    /** Opens the current cut-out in the editor, over the picked [background] when given. */
    @Suppress("UNCHECKED_CAST")
    fun openEditor(background: Uri?, premium: Boolean, editorOption: Boolean) {
        lifecycleScope.launch(block = OpenEditorCoroutine(this, background, premium, editorOption, null) as suspend CoroutineScope.() -> Unit)
    }

    /** A premium template asks for the paywall first; any other opens at once. */
    private fun selectTemplate(template: Template) {
        if (template.requiredPro == true && !IxveLioUtils.blockUntilDone()) {
            pendingTemplate = template
            paywallLauncher.launch(PaywallIntents.createIntent(requireContext(), "snap_bg_home_template"))
        } else {
            openTemplate(template)
        }
    }

    private fun openTemplate(template: Template) {
        startActivity(app.intents.PaywallIntents.createIntent(requireContext(), template, false, false))
    }

    private fun openCategory(category: MelvoVanHomeTemplateCategory) {
        categoryLauncher.launch(
            Intent(requireContext(), ContainerFragmentActivity::class.java)
                .putExtra("KEY_FRAGMENT", "app.template.ui.TemplateCategoryFragment")
                .putExtra("KEY_CATEGORY", category)
                .putExtra("KEY_IMAGE", getViewModel().removedImage.value)
        )
    }

    companion object {
        /** The Java callers' handle on the delegated properties; this class delegates none. */
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = emptyArray()

        /** loadCutout with the mask of defaulted arguments (bit 1: premium, bit 2: editor option). */
        @JvmStatic
        fun `loadCutout$default`(fragment: CutoutHomeFragment, uri: Uri, premium: Boolean, editorOption: Boolean, mask: Int) {
            fragment.loadCutout(uri, if (mask and 2 != 0) false else premium, if (mask and 4 != 0) false else editorOption)
        }
    }
}
