/*
 * Shows the generated background scenes for a cut-out that arrives as the "data" extra, and sends
 * purchases through a paywall. onCreate reads the extra and finishes if it is missing. It then
 * stores the cut-out and an aspect ratio taken from its origin box on the view model, attaches the
 * Epoxy controller to the list, wires the back and resize clicks, and passes each category list
 * the view model emits to a handler. The start coroutine runs only on a first create.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.binding.BackgroundGenerationBinding
import app.lanrevan.BaseToolActivity
import app.lanrevan.PremiumViewModel
import app.util.IxveLioUtils
import com.facebook.appevents.h_2
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import paywall.PaywallIntents

/**
 * AI backgrounds for a cut-out ("data", a RemovedImageData): the first styles become templates
 * whose backgrounds the backend generates from the cut-out and its mask; a generated scene
 * (premium styles after the purchase check) opens in the layer editor.
 */
class BackgroundGenerationActivity : BaseToolActivity() {

    /**
     * Inflated on first access; setContentView in onCreate is that first access.
     */
    val binding: BackgroundGenerationBinding by lazy(LazyThreadSafetyMode.NONE) {
        BackgroundGenerationBinding.inflate(layoutInflater)
    }

    val viewModel: BackgroundGenerationViewModel by viewModel()

    /**
     * BackgroundGenerationInitializer builds this with selector 1. The cast fails on first access
     * if it returns any other type.
     */
    val controller: BackgroundGenerationController by lazy(LazyThreadSafetyMode.NONE) {
        BackgroundGenerationInitializer(this, 1).invoke() as BackgroundGenerationController
    }

    /** The progress animation of the current generation round. */
    var progressJob: Job? = null

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * registerForActivityResult requires. The paywall result goes to
     * BackgroundGenerationResultHandler.
     */
    @Suppress("UNCHECKED_CAST")
    /** The paywall; a purchase loads more scenes (BackgroundGenerationResultHandler). */
    private val paywallLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            BackgroundGenerationResultHandler(this) as ActivityResultCallback<ActivityResult>,
        )

    override fun getToolViewModel(): PremiumViewModel = viewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // "data" is the same key newIntent writes.
        val data = intent.getParcelableExtra<RemovedImageData>("data")
        if (data == null) {
            finish()
            return
        }
        viewModel.removeImageData = data
        // The ratio comes from the origin box size, e.g. a 1080 by 1920 box gives
        // AspectRatio(1080, 1920).
        viewModel.aspectRatio = AspectRatio(data.originBox.width(), data.originBox.height())
        binding.rcvList.setController(controller)
        // Selector 3 handles back and gets no view; selector 4 handles resize and gets the clicked
        // view.
        h_2.setDebouncedClickListener(binding.ibBack) { BackgroundGenerationClickHandler(this, 3).invoke(null) }
        h_2.setDebouncedClickListener(binding.tvResize) { BackgroundGenerationClickHandler(this, 4).invoke(it) }
        lifecycleScope.launch {
            // Each category emission goes to handler selector 1, for as long as the lifecycle
            // scope is active.
            viewModel.categories.collect { BackgroundGenerationClickHandler(this@BackgroundGenerationActivity, 1).invoke(it) }
        }
        // Sets the controller's pro flag from blockUntilDone; that call also requests a model
        // rebuild.
        controller.setPro(IxveLioUtils.blockUntilDone())
        // savedInstanceState is null only on a fresh create, so a recreated activity does not
        // start again.
        if (savedInstanceState == null) {
            lifecycleScope.launch(block = BackgroundGenerationStartLambda(viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun showPaywall() {
        paywallLauncher.launch(PaywallIntents.createIntent(this, "snap_bg_background_generation"))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, data: RemovedImageData): Intent =
            Intent(context, BackgroundGenerationActivity::class.java).putExtra("data", data)
    }
}
