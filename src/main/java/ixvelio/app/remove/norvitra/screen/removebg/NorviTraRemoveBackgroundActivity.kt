package ixvelio.app.remove.norvitra.screen.removebg

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads2.PremiumManager
import app.binding.PassportRemoveBackgroundBinding
import app.common.PassportPhotoProcessor
import app.common.RemoveBackgroundHandler
import app.common.SubscriptionViewModel
import ixvelio.app.remove.norvitra.data.PassportTemplate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The passport maker's cut-out step: the photo the home's picker hands over (the intent's data,
 * with the template under "KEY_TEMPLATE") goes through PassportPhotoProcessor (the backend's
 * cut-out, framed on the template by PassportPhotoComposer); the result goes back to the home
 * under "data" (RemoveBackgroundHandler action 1, after the ad when one is due), which opens the
 * editor preview. Cancel, retry, another photo and the guideline are RemoveBackgroundHandler's
 * actions 3-6.
 */
class NorviTraRemoveBackgroundActivity : AppCompatActivity() {

    lateinit var binding: PassportRemoveBackgroundBinding

    val viewModel: SubscriptionViewModel by viewModel()

    val adManager: PremiumManager by lazy(LazyThreadSafetyMode.NONE) { PremiumManager(this) }

    private lateinit var uri: Uri
    private lateinit var template: PassportTemplate
    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PassportRemoveBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val data = intent.data
        val extra = intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")
        if (data == null || extra == null) {
            finish()
            return
        }
        uri = data
        template = extra
        binding.btnCancel.setOnClickListener { RemoveBackgroundHandler(this, 3).invoke(it) }
        binding.btnRetry.setOnClickListener { RemoveBackgroundHandler(this, 4).invoke(it) }
        binding.tvChoosePhoto.setOnClickListener { RemoveBackgroundHandler(this, 5).invoke(it) }
        binding.readGuideLineLayout.setOnClickListener { RemoveBackgroundHandler(this, 6).invoke(it) }
        lifecycleScope.launch { viewModel.previewImage.filterNotNull().collect { RemoveBackgroundHandler(this@NorviTraRemoveBackgroundActivity, 0).invoke(it) } }
        lifecycleScope.launch { viewModel.removedImageData.filterNotNull().collect { RemoveBackgroundHandler(this@NorviTraRemoveBackgroundActivity, 1).invoke(it) } }
        lifecycleScope.launch { viewModel.errorState.collect { RemoveBackgroundHandler(this@NorviTraRemoveBackgroundActivity, 2).invoke(it == true) } }
        if (savedInstanceState == null || viewModel.isLoadingState.value == true) retry()
    }

    /** Runs the cut-out (again, after an error). */
    fun retry() {
        if (job?.isActive == true) return
        viewModel.errorState.value = false
        viewModel.isLoadingState.value = true
        job = lifecycleScope.launch { PassportPhotoProcessor(viewModel, uri, template).process() }
    }
}
