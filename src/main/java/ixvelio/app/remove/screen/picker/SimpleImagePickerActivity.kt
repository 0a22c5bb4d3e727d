/*
 * An activity that lets the user pick an image from a grid fed with the view model's paged
 * imageItems, or from a collapsible album list driven by albumsState. It serves as the
 * controller's listener. A picked image, or a successful camera capture, is returned as the
 * activity result: the data URI plus an "ARG_IS_SAMPLE_IMAGE" flag, after which the activity
 * finishes. onCreate builds the views and the partial-permission prompt. It then either requests
 * permissions or refreshes the albums, and only after that starts the state and image collectors.
 * onStart re-checks access after the user returns from the system settings.
 */
package ixvelio.app.remove.screen.picker

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.lanrevan.BaseImageActivity
import eq.Album
import app.state.PickupImageState
import app.binding.ActivityImagePickerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import timber.log.Timber
import java.io.File
import java.io.IOException

class SimpleImagePickerActivity : BaseImageActivity(), ImagePickerListener, AlbumSelectionListener {

    private val pickerViewModel: ImagePickerViewModel by viewModel()
    override fun getToolViewModel() = pickerViewModel
    /**
     * Set in onCreate and cleared in onDestroy; the non-null assertions throughout depend on being
     * called within that span.
     */
    @JvmField internal var binding: ActivityImagePickerBinding? = null
    lateinit var imagePickerController: ImagePickerController
    private lateinit var albumPickerController: AlbumPickerController
    var job: Job? = null
    /**
     * A value of true means a selection may be accepted; each selection clears it for one second.
     */
    private var resultDelivered = true

    /**
     * The launcher is registered while the activity is being constructed, because the Activity
     * Result API requires registration before the activity is started.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) this.handleCameraResult()
        }

    /**
     * Created on first use, which happens in onCreate.
     */
    val permissionState by lazy {
        PermissionHelper(this)
    }

    override fun onFeatureReady() {
        openImagePicker("")
    }

    override fun onImageSelected(
        uri: Uri,
        isSample: Boolean
    ) {
        // This ignores a second selection, such as a double tap, that arrives within 1000 ms of
        // the previous one.
        if (!resultDelivered) return
        resultDelivered = false

        // Allow another selection once the current one has settled
        lifecycleScope.launch {
            delay(1000L)
            resultDelivered = true
        }
        toolViewModel.cameraUri = uri
        isSampleImage = isSample
        val resultIntent = Intent().apply {
            data = uri
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onPickerDismissed() {
        // Despite its name, this method starts a camera capture into a temp file. It does nothing
        // when no app handles the capture intent or when the file cannot be created.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                // The file is stored on the view model so that handleCameraResult can return it
                // once the camera finishes.
                photoFile = File.createTempFile("snap_edit_camera", null, getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)).also { toolViewModel.cameraFile = it }
            } catch (ex: IOException) {
                Timber.tag("LogService").e(ex, "Unable to create camera temp file")
            }

            if (photoFile != null) {
                val photoURI: Uri = com.android.billingclient.api.b_2.W(this, photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraLauncher.launch(takePictureIntent)

            }
        }
    }

    override fun onAlbumSelected(album: Album) {
        showAlbumList(false)
        // The new state keeps the existing album list and marks the chosen album as selected;
        // observeState passes both on to the controllers.
        toolViewModel.albumsState.value = ImagePickerUiModel(toolViewModel.albumsState.value.allAlbums, album)
    }

    /**
     * Runs only when the camera returns RESULT_OK; a cancelled capture keeps the picker open. The
     * data is the camera file, or null if there is none.
     */
    private fun handleCameraResult() {
        // The URI falls back to Uri.EMPTY when no camera file was recorded.
        toolViewModel.cameraUri = toolViewModel.cameraFile?.toUri() ?: Uri.EMPTY
        isSampleImage = false
        val resultIntent = Intent().apply {
            data = toolViewModel.cameraFile?.toUri()
            putExtra("ARG_IS_SAMPLE_IMAGE", false)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    fun showAlbumList(b: Boolean) {
        // When b is true, the album list is shown and the toggle icon rotates from 0 to -180
        // degrees; when false, the list is hidden and the icon rotates back.
        binding!!.layoutAlbum.visibility = if (b) View.VISIBLE else View.GONE
        val from = if (b) 0F else -180F
        val to = if (b) -180F else 0F
        val rotate = RotateAnimation(
            from,
            to,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.duration = 200
        // Keeps the icon at its final angle once the 200 ms animation ends.
        rotate.fillAfter = true
        binding!!.ivToggle.startAnimation(rotate)
    }

    override fun onBackPressed() {
        // The event is logged before the default back handling runs.
        Firebase.analytics.logEvent("IMAGE_PICKER_CLICK_BACK", Bundle())
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityImagePickerBinding.inflate(
            layoutInflater
        )
        Firebase.analytics
            .logEvent("IMAGE_PICKER_LAUNCH", Bundle())
        setContentView(binding!!.root)
        y2.WindowInsetsHelper().applyTo(binding!!.root)

        // Because the type is empty, the controller shows no suggestions, reads the restyle
        // counter and adds no camera cell, so only the empty state can start the camera.
        imagePickerController = ImagePickerController(
            "",
            applicationContext,
            this
        )

        albumPickerController = AlbumPickerController().apply {
            listener = this@SimpleImagePickerActivity
        }

        binding!!.rvGallery.run {
            setController(
                imagePickerController
            )
            setItemSpacingRes(
                R.dimen.space_tiny
            )
            // The grid has three columns to match the controller's full-row span, so headers and
            // the empty state each fill one whole row.
            layoutManager =
                GridLayoutManager(
                    this@SimpleImagePickerActivity,
                    3
                )
        }

        binding!!.rvAlbum.run {
            layoutManager =
                LinearLayoutManager(
                    this@SimpleImagePickerActivity
                )
            setController(
                albumPickerController
            )
        }

        binding!!.ibBack.setOnClickListener {
            finish()
        }

        // Tapping the selector opens the list when it is hidden and closes it when it is visible.
        binding!!.layoutSelectedAlbum.setOnClickListener {
            showAlbumList(
                binding!!.layoutAlbum.visibility == View.GONE
            )
        }

        binding!!.updatePermissionText.setOnClickListener {
            val permissionSettingIntent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            permissionSettingIntent.data = Uri.fromParts("package", packageName, null)
            startActivity(permissionSettingIntent)
        }

        // Refresh errors are only logged; nothing in this listener retries or shows an error.
        imagePickerController.addLoadStateListener { loadStates ->
            val refresh = loadStates.refresh
            if (refresh is LoadState.Error) {
                Timber.e(refresh.error)
            }
        }
        // Any exception thrown here is swallowed. If the highlight text is missing, indexOf
        // returns -1 and setSpan fails, and the prompt's visibility and click listener below are
        // then never set.
        runCatching {
            // Bold and underline the highlighted part of the permission prompt
            val text =
                getString(R.string.image_picker_prompt_update_permission)
            val highlight = getString(R.string.image_picker_prompt_update_permission_highlight)
            val highlightIndex = text.indexOf(highlight)
            val textView = binding!!.updatePermissionText

            val boldSpan =
                SpannableStringBuilder().apply {
                    append(text)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        highlightIndex,
                        highlightIndex + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        UnderlineSpan(),
                        highlightIndex,
                        highlightIndex + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            textView.setText(SpannedString(boldSpan))
            // The prompt is visible only when access to the images is partial.
            binding!!.layoutUpdatePermission.visibility =
                if (permissionState.hasPartialAccess()) View.VISIBLE else View.GONE
            binding!!.layoutUpdatePermission.setOnClickListener {
                val permissionSettingIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                permissionSettingIntent.data = Uri.fromParts("package", packageName, null)
                startActivity(permissionSettingIntent)
            }
        }

        // When there is no permission at all, the albums are refreshed from the permission
        // callback and also once after 500 ms, whatever the user chooses.
        if (!permissionState.hasAnyPermission()) {
            permissionState.requestPermissions(
                { toolViewModel.refreshAlbums() },
                false
            )
            lifecycleScope.launch {
                delay(500L)
                toolViewModel.refreshAlbums()
            }
        } else {
            toolViewModel.refreshAlbums()
        }
        // The collectors start only after the controllers are attached and the albums have been
        // requested.
        observeState()
        observeImages()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad views are removed while the binding still exists; the binding is then cleared,
        // which is why onStart uses a null-safe call.
        binding!!.adView.removeAllViews()
        binding = null
    }

    override fun onStart() {
        // The permission may have been changed in the system settings meanwhile
        super.onStart()
        binding?.run {
            val permissionUpdateVisible =
                layoutUpdatePermission.visibility == View.VISIBLE && !permissionState.hasPartialAccess()
            // The prompt is hidden and the albums refreshed only when the prompt was showing and
            // partial access no longer applies.
            if (permissionUpdateVisible) {
                layoutUpdatePermission.visibility = View.GONE
                toolViewModel.refreshAlbums()
            }
        }
    }

    private fun observeState() {
        com.facebook.appevents.h_2.repeatWhileStarted(this) {
            // Each emission hands the selected album to the image controller and the full list to
            // the album controller.
            toolViewModel.albumsState.collect {
                imagePickerController.album = it.selectedAlbum
                albumPickerController.albums = it.allAlbums
            }
        }
        com.facebook.appevents.h_2.repeatWhileStarted(this) {
            get<ads2.BillingState>().bannerAdFlow.collectLatest(AdViewAttachContinuation(this@SimpleImagePickerActivity, null) as suspend (com.google.android.gms.ads.AdView?) -> Unit)
        }
    }

    private fun observeImages() {
        com.facebook.appevents.h_2.repeatWhileStarted(this) {
            // collectLatest cancels a still-suspended submitData for an older PagingData when a
            // newer one arrives.
            toolViewModel.imageItems.collectLatest {
                imagePickerController.submitData(it)
            }
        }
    }

    override fun handlePickupImageState(pickupImageState: PickupImageState) {
        // The base handling runs in a coroutine tied to the activity's lifecycle, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            super.handlePickupImageState(pickupImageState)
        }
    }

}
