package removebg

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.billing.RemoteConfigManager
import app.cutout.CutoutViewModel
import app.util.IxveLioUtils
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import org.koin.core.context.GlobalContext

/**
 * DetectAndRemoveBackgroundActivity's view model: cuts the photo out as the cut-out home does
 * ([CutoutViewModel.loadCutout]: the backend's remove-background at the remove-bg config's free
 * or premium size). [progressState] is [stable] unless a cut-out is running; [resultState] gets
 * the cut-out. Built by the activity's default ViewModelProvider, so it takes its parts from Koin.
 */
class RmBackgroundViewModel : CutoutViewModel(
    GlobalContext.get().get(), GlobalContext.get().get(), GlobalContext.get().get<Application>(), GlobalContext.get().get(),
) {
    val stable = 0

    val progressState = MutableLiveData(stable)

    val resultState = MutableLiveData<CutoutWrapper>()

    fun removeBackground(uri: Uri) {
        val config = RemoteConfigManager.removeBgConfig
        progressState.value = 1
        loadCutout(uri, if (IxveLioUtils.blockUntilDone()) config.premiumDimension else config.freeDimension) {
            progressState.value = stable
            removedImage.value?.let { resultState.value = CutoutWrapper(it) }
        }
    }

    /** The cut-out with the names the screen reads: the cut-out, its mask and the photo behind it. */
    class CutoutWrapper(val data: RemovedImageData) {
        val removedBackgroundUri: Uri get() = data.rmbgUri
        val maskUri: Uri get() = data.maskUri
        val backgroundUri: Uri get() = data.originUri
    }
}
