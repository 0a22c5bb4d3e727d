/*
 * Lets the user pick a photo from device albums or the camera, then hands it to the tool chosen by
 * serviceType. onCreate wires two Epoxy controllers to the image grid and the album list, asks for
 * media permission when none is held, and collects the view model's image pages, album state and
 * banner ads. A picked image passes a one-second tap gate in onImageSelected. It then goes either
 * to a preview dialog or to routeSelectedImage, which returns the URI to the caller or calls a
 * view-model process method for the service. Most navigateTo overrides open the matching tool
 * screen through activityLauncher, passing the sample-image flag.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.lanrevan.BaseToolActivity
import com.facebook.appevents.h_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eq.Album
import app.state.PickupImageState
import app.util.FeatureConfig
import app.binding.ActivityImagePickerBinding
import timber.log.Timber
import app.popup.ImagePreviewDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import y2.WindowInsetsHelper
import ads2.PremiumManager
import ads2.BillingState
import com.google.android.gms.ads.AdView
import org.koin.android.ext.android.get

open class ImagePickerActivity : BaseToolActivity(), ImagePickerListener, AlbumSelectionListener {
    // Service from the deep link query wins over the intent extra
    private val serviceType by lazy {
        val serviceFlow = intent.getStringExtra("FEATURE")
        val serviceSchemaParam = intent.data?.getQueryParameter("SERVICE")
        // Example: a deep link with SERVICE=anime and an extra FEATURE=editor yields anime; with
        // neither present the value is editor.
        serviceSchemaParam ?: serviceFlow ?: "editor"
    }

    /**
     * Tap gate for onImageSelected: it is cleared on a pick and set back to true 1000 ms later, so
     * a second tap inside that second is ignored.
     */
    private var isImagePickable = true
    @JvmField internal var binding : ActivityImagePickerBinding? = null
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ImagePickerViewModel>()
    }
    /**
     * Exposes the same lazily created view model to the base activity.
     */
    final override fun getToolViewModel() = viewModel

    lateinit var imagePickerController : ImagePickerController
    lateinit var albumPickerController : AlbumPickerController
    var job : Job? = null

    /**
     * On RESULT_OK the temp file that onPickerDismissed stored in viewModel.cameraFile goes
     * through the normal pick path as a non-sample image; a cancelled capture does nothing.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.cameraFile?.let { onImageSelected(Uri.fromFile(it), false) }
        }
    }
    /**
     * Every tool screen launched by the navigateTo methods returns here, and its result goes to
     * ImagePickerResultCallback.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ImagePickerResultCallback(this, 1).onActivityResult(it) }
    /**
     * Reloads albums when the launched screen returns, whatever its result code.
     */
    private val permissionResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refreshAlbums()
    }
    private val premiumManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PremiumManager(this)
    }
    val permissionManager : PermissionHelper by lazy {
        PermissionHelper(this)
    }

    final override fun onBackPressed() {
        // Back first closes an open album list; the event is logged and the screen left only when
        // the list is hidden.
        if (binding!!.layoutAlbum.isVisible) {
            toggleAlbumLayout(false)
        } else {
            Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
            super.onBackPressed()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView and before every listener below, since they
        // dereference it with !!.
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        Firebase.analytics.logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)

        WindowInsetsHelper().also {
            it.applyTo(binding!!.root)
        }

        // Both controllers exist before they are attached to the recycler views, and the album
        // controller reports taps back to onAlbumSelected here.
        imagePickerController = ImagePickerController(serviceType, applicationContext, this)
        albumPickerController = AlbumPickerController()
        albumPickerController.listener = this

        binding!!.rvGallery.setController(imagePickerController)
        binding!!.rvGallery.setItemSpacingRes(R.dimen.space_tiny)
        binding!!.rvGallery.layoutManager = GridLayoutManager(this, 3)

        binding!!.rvAlbum.layoutManager = LinearLayoutManager(this)
        binding!!.rvAlbum.setController(albumPickerController)

        binding!!.layoutSelectedAlbum.setOnClickListener {
            toggleAlbumLayout(!binding!!.layoutAlbum.isVisible)
        }

        binding!!.layoutAlbum.setOnClickListener {
            toggleAlbumLayout(false)
        }

        binding!!.ibBack.setOnClickListener {
            onBackPressed()
        }

        imagePickerController.addLoadStateListener(ImagePickerCallbacks(this, 2))

        // Failures while building the permission prompt are ignored
        runCatching {
            val text = getString(R.string.image_picker_prompt_update_permission)
            val textHighlight = getString(R.string.image_picker_prompt_update_permission_highlight)
            // If the highlight text is absent, indexOf gives -1 and setSpan throws, so the block
            // stops and the update-permission layout keeps its default visibility and gets no
            // click listener.
            val spanStart = text.indexOf(textHighlight)
            // Example: a highlight at index 10 with length 6 styles characters 10 to 15, because
            // the end index is exclusive.
            val spanEnd = spanStart + textHighlight.length
            binding!!.updatePermissionText.text = SpannedString(
                SpannableStringBuilder().also { builder ->
                    builder.append(text)
                    builder.setSpan(StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(UnderlineSpan(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            )

            // Shown only while the user has granted partial media access; onStart hides it once
            // that no longer holds.
            binding!!.layoutUpdatePermission.isVisible = permissionManager.hasPartialAccess()
            binding!!.layoutUpdatePermission.setOnClickListener(ImagePickerClickListener(this, 3))
        }

        // check permission
        if (!permissionManager.hasAnyPermission()) {
            permissionManager.requestPermissions({ granted ->
                if (granted) {
                    viewModel.refreshAlbums()
                }
            }, false)

            // After 500 ms focus moves to the permission text; the safe calls skip this once
            // binding has been cleared.
            lifecycleScope.launch {
                delay(500L)
                binding?.updatePermissionText?.requestFocus()
            }
        } else {
            viewModel.refreshAlbums()
        }

        h_2.repeatWhileStarted(this) {
            // A new album's pages replace the old ones at once, so the old submission is dropped.
            viewModel.imageItems.collectLatest {
                imagePickerController.submitData(it)
            }
        }

        h_2.repeatWhileStarted(this) {
            viewModel.albumsState.collect {
                // Assigning albums rebuilds the album list through its observable delegate.
                albumPickerController.albums = it.allAlbums
                // The grid's header names the selected album and its count.
                imagePickerController.album = it.selectedAlbum
            }
        }

        h_2.repeatWhileStarted(this) {
            // Each banner ad value from BillingState is handed to AdViewAttachCoroutine;
            // collectLatest drops the handling of an older value when a newer one arrives.
            get<BillingState>().bannerAdFlow.collectLatest(AdViewAttachCoroutine(this@ImagePickerActivity, null) as suspend (AdView?) -> Unit)
        }
    }

    final override fun onStart() {
        super.onStart()
        if (binding?.layoutUpdatePermission == null) {
            return
        }

        // Covers a return from settings: if the banner was showing and partial access no longer
        // holds, the banner is hidden and albums are reloaded.
        if (binding!!.layoutUpdatePermission.isVisible && !permissionManager.hasPartialAccess()) {
            binding!!.layoutUpdatePermission.isVisible = false
            viewModel.refreshAlbums()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding!!.adView.removeAllViews()
        binding = null
    }

    final override fun onAlbumSelected(album: Album) {
        toggleAlbumLayout(false)
        // Keeps allAlbums and swaps only the selected album; the albumsState collector in onCreate
        // then pushes it to the grid header.
        viewModel.albumsState.update {
            ImagePickerUiModel(it.allAlbums, album)
        }
    }

    final override fun onImageSelected(uri: Uri, isSample: Boolean) {
        // Trace: a pick at 0 ms clears the gate, a second pick at 400 ms returns here, and the
        // delayed coroutine reopens the gate at 1000 ms.
        if (!isImagePickable) {
            return
        }
        isImagePickable = false

        lifecycleScope.launch {
            delay(1000L)
            isImagePickable = true
        }
        // The URI and sample flag are stored before routing; isSampleImage is the value the
        // navigateTo methods pass as ARG_IS_SAMPLE_IMAGE.
        viewModel.cameraUri = uri
        isSampleImage = isSample
        // When the config says to skip mode selection, every service routes directly,
        // enhance_image included.
        if (FeatureConfig.skipModeSelection()) {
            routeSelectedImage(uri)
        } else {
            when (serviceType) {
                "enhance_image" -> {
                    val tag = "ENHANCE_MODE_SELECT_DIALOG_FRAGMENT"

                    val bundle = Bundle()
                    bundle.putParcelable("IMAGE_URI", uri)
                    bundle.putBoolean("IS_SAMPLE", isSample)
                    val fragment = ImagePreviewDialog()
                    fragment.arguments = bundle
                    fragment.show(supportFragmentManager, tag)
                }
                else -> {
                    if (serviceType == "anime") {
                        // Anime routing waits until the activity is started, so a pick that
                        // arrives while it is stopped is routed once it starts again.
                        lifecycleScope.launchWhenStarted {
                            routeSelectedImage(uri)
                        }
                    } else {
                        routeSelectedImage(uri)
                    }
                }
            }
        }
    }

    final override fun onPickerDismissed() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Opens the camera only if some app can handle the capture intent; otherwise nothing
        // happens.
        if (intent.resolveActivity(packageManager) != null) {
            var photoFile : File? = null

            try {
                val pickerViewModel = viewModel
                val imagePath = IxveLioApplication.instance!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // With a null suffix createTempFile gives the file a .tmp ending, inside the app's
                // external Pictures directory; the view model keeps it so cameraLauncher can read
                // it back.
                photoFile = File.createTempFile("snap_edit_camera", null, imagePath)
                photoFile.absolutePath
                pickerViewModel.cameraFile = photoFile
            } catch (error: IOException) {
                Timber.tag("LogService")
                Timber.e(error, "Unable to create camera temp file")
            }

            // If the temp file could not be created, the error is logged and the camera is not
            // opened.
            if (photoFile != null) {
                val photoURI = com.android.billingclient.api.b_2.W(this, photoFile)

                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraLauncher.launch(intent)
            }
        }
    }

    final override fun handlePickupImageState(pickupImageState: PickupImageState) {
        // The base handling runs in a lifecycleScope coroutine, so it is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            super.handlePickupImageState(pickupImageState)
        }
    }

    final override fun navigateToSkyWizard() {
        // Each navigateTo method calls prepareNavigation, then launches its tool with the sample
        // flag through activityLauncher, so the result comes back to ImagePickerResultCallback.
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, SkyWizardActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToRemoveObject() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, RemoveObjectActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            // The one-touch launch flag opens the auto_ai tab.
            if (intent.getBooleanExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", false)) {
                putExtra("tab", "auto_ai")
            }
            // Extras are copied last, and Intent.putExtras replaces existing keys, so a launch
            // extra or query parameter named tab replaces the value set above.
            copyLaunchExtras(this)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToEditor() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, EditorActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToEnhance() {
        // Enhance and Restyle also run the base implementation before navigating.
        super.navigateToEnhance()
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, EnhanceImageActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToNorviTra() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, ProfilePhotoActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToAnime() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, AnimeResultActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToRemoveText() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, RemoveObjectActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            // Remove-text and remove-wire reuse the remove-object screen on its auto_ai tab and
            // are told apart by the SERVICE extra; a SERVICE query parameter in the deep link
            // replaces it when extras are copied.
            putExtra("tab", "auto_ai")
            putExtra("SERVICE", "remove_text")
            copyLaunchExtras(this)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToRemoveWire() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, RemoveObjectActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            putExtra("tab", "auto_ai")
            putExtra("SERVICE", "remove_wire")
            copyLaunchExtras(this)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToRemoveBackground() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, RemoveBackgroundActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToRestoration() {
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, RestorationActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToRestyle() {
        super.navigateToRestyle()
        prepareNavigation()
        Intent(
            this@ImagePickerActivity, RestyleActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            activityLauncher.launch(this)
        }
    }

    final override fun navigateToDefault() {
        navigateToTool("")
    }

    fun routeSelectedImage(selectedUri: Uri) {
        // A caller that asked for a result gets the URI and sample flag back and this screen
        // closes; no tool is opened.
        if (intent.getBooleanExtra("SHOULD_SEND_RESULT", false)) {
            val intent = Intent()
            intent.data = selectedUri
            intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // Otherwise the loading state is cleared and an interstitial is shown when
            // PremiumManager allows it; the dispatch below runs right after, without waiting for
            // the ad to close.
            viewModel.loadingState.update { false }
            val onAdClosed: (Boolean) -> Unit = { }
            if (premiumManager.shouldShowAd()) {
                premiumManager.getInterstitialAd().show(this, onAdClosed)
            } else {
                onAdClosed(true)
            }
            // Each known service calls its own view-model process method; passport_maker maps to
            // processNorviTra and any unknown value to processImage. With no FEATURE or SERVICE
            // given, the default editor reaches processEditor.
            when (serviceType) {
                "passport_maker" -> {
                    viewModel.processNorviTra(selectedUri)
                }
                "editor" -> {
                    viewModel.processEditor(selectedUri)
                }
                "enhance_image" -> {
                    viewModel.processEnhanceImage(selectedUri)
                }
                "remove_text" -> {
                    viewModel.processRemoveText(selectedUri)
                }
                "remove_wire" -> {
                    viewModel.processRemoveWire(selectedUri)
                }
                "anime" -> {
                    viewModel.processAnime(selectedUri)
                }
                "remove_background" -> {
                    viewModel.processRemoveBackground(selectedUri)
                }
                "restoration" -> {
                    viewModel.processRestoration(selectedUri)
                }
                "sky_wizard" -> {
                    viewModel.processSkyWizard(selectedUri)
                }
                "remove_object" -> {
                    viewModel.processRemoveObject(selectedUri)
                }
                else -> {
                    viewModel.processImage(selectedUri)
                }
            }
        }
    }

    fun toggleAlbumLayout(isOpen: Boolean) {
        // The album overlay and its arrow move together: opening turns the arrow from 0 to -180
        // degrees about its center over 200 ms, closing reverses it, and fillAfter holds the final
        // angle.
        binding!!.layoutAlbum.isVisible = isOpen

        val fromDegrees = if (isOpen) 0f else -180f
        val toDegrees = if (isOpen) -180f else 0f
        val rotateAnimation =
            RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 200
        rotateAnimation.fillAfter = true
        binding!!.ivToggle.startAnimation(rotateAnimation)
    }

    // Forwards the launch extras and deep link query parameters to the next screen
    fun copyLaunchExtras(intent: Intent) {
        // Launch extras go in first and the query-parameter bundle after them, so a parameter with
        // the same key as an extra wins; getQueryParameter yields the first decoded value of a
        // repeated key.
        val bundle = this.intent.extras
        bundle?.let {
            intent.putExtras(it)
        }

        val data = Bundle()

        val uri = this.intent.data
        if (uri != null) {
            uri.queryParameterNames.orEmpty().forEach { key ->
                data.putString(key, uri.getQueryParameter(key))
            }
        }

        intent.putExtras(data)
    }
}
