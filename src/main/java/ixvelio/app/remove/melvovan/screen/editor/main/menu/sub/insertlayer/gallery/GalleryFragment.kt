/*
 * Lists device gallery albums and their images for picking a layer image, and forwards each picked
 * image URI to the activity-scoped insert-layer view model. setupCallbacks binds the album row and
 * a three-column image grid to their controllers and registers the camera result launcher, while
 * observeUiState routes the picker view model's shared state to an event handler. Permission
 * handling is split: onViewCreated shows the permission panel and requests access when it is
 * missing, and onResume hides the panel and loads albums once access is present. launchCamera
 * relies on setupCallbacks having already assigned the lateinit launcher.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.lifecycle.BaseFragment
import com.android.billingclient.api.b_2
import com.facebook.appevents.h_2
import app.insertlayer.InsertLayerViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.databinding.EditorSubMenuGalleryFragmentBinding
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.skywizard.SkyWizardCallback
import timber.log.Timber
import java.io.File
import java.io.IOException

class GalleryFragment :
    BaseFragment(),
    GalleryCallback,
    AlbumSelectionListener {
    lateinit var binding: EditorSubMenuGalleryFragmentBinding
    /**
     * Scoped to this fragment; its sharedState holds the album list and the selected album that
     * onResume fills.
     */
    override val viewModel: GalleryPickerViewModel by viewModel()
    /**
     * Scoped to the activity, like the insert-layer sheet's, so the picked image reaches the view
     * model the sheet observes, not a private copy.
     */
    private val mediaViewModel: InsertLayerViewModel by viewModel(
        ownerProducer = {
            requireActivity()
        },
    )
    val imagePickerController: GalleryImagePickerController by lazy {
        GalleryImagePickerController(
            this,
        )
    }
    val categoryController: GalleryCategoryController by lazy {
        GalleryCategoryController(
            this,
        )
    }
    private lateinit var cameraPickResult: ActivityResultLauncher<Intent>
    var job: Job? = null
    /**
     * Lazy because requireActivity() throws until the fragment is attached.
     */
    private val permissionManager: PermissionHelper by lazy {
        PermissionHelper(requireActivity())
    }

    override fun observeUiState() {
        super.observeUiState()
        h_2.repeatWhileViewStarted(this) { viewModel.sharedState.collect(
            GalleryEventHandler(this@GalleryFragment, 2)::invoke,
        ) }
    }

    override fun setupCallbacks() {
        binding.rcvCategory.apply {
            setItemSpacingDp(8)
            setController(categoryController)
        }
        binding.rcvList.apply {
            setController(imagePickerController)
            layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        }
        h_2.setDebouncedClickListener(binding.vGoSetting, GalleryEventHandler(this, 1))
        // The AndroidX result API refuses registration once the fragment is past CREATED, so this
        // has to run early and before launchCamera is ever called.
        cameraPickResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                SkyWizardCallback(this, 3) as ActivityResultCallback<ActivityResult>,
            )
    }

    fun launchCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no installed app handles image capture, resolveActivity returns null and the method
        // does nothing.
        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            // A failed file creation is only logged; photoFile stays null and the camera is not
            // launched.
            try {
                photoFile = viewModel.createTempPhotoFile()
            } catch (e: IOException) {
                Timber.tag("LogService").e(e, "Unable to create camera temp file")
            }

            if (photoFile != null) {
                val photoURI =
                    b_2.W(
                        requireContext(),
                        photoFile,
                    )
                // With EXTRA_OUTPUT set, the camera app writes the full-size photo to this URI
                // instead of returning a thumbnail in the result.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraPickResult.launch(cameraIntent)
            }
        }
    }

    fun onImagePicked(uri: Uri, isFromCamera: Boolean) {
        mediaViewModel.imagePicked.send(uri)
        Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is returned unattached; the fragment manager adds it to the container.
        binding = EditorSubMenuGalleryFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so access granted while the fragment was paused takes effect on
        // return without recreating it.
        if (permissionManager.hasAllPermissions()) {
            binding.llPermission.isVisible = false
            val viewModel = viewModel
            // Launched in the view model's scope, so the load is not cancelled when this
            // fragment's view is destroyed.
            viewModel.viewModelScope.launch {
                // An empty album list leaves the selected album null.
                val albums = viewModel.galleryRepository.getAlbums()
                // The first album becomes the selected one
                viewModel.sharedState.update { it.copy(albums, albums.firstOrNull()) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With access missing, the panel stays visible until a later onResume finds permissions
        // granted.
        if (!permissionManager.hasAllPermissions()) {
            binding.llPermission.isVisible = true
            permissionManager.requestPermissions(GalleryEventHandler(this, 0), false)
            lifecycleScope.launch(block = GalleryDataLoadCoroutine(this))
        }
    }
}
