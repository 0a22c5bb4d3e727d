package ixvelio.app.remove.melvovan.screen.editor.main

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import ads.rewarded.RewardedAdManager
import org.koin.android.ext.android.inject

/**
 * The layer/template editor. Only the members that the save-option popup (DownloadPopupAction
 * kind 3) uses are written so far; the editor itself (binding, view models, layers, the template's
 * loading: see app/editor/actions) still has to be written from its other callers, which is why the
 * class is abstract.
 */
abstract class LayerEditorActivity : AppCompatActivity() {

    /** Runs once when the paywall comes back with RESULT_OK, and is cleared either way. */
    @JvmField
    var pendingTask: (() -> Unit)? = null

    /** The paywall (and picker) launcher; a purchase runs the pending task. */
    @JvmField
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                pendingTask?.invoke()
            }
            pendingTask = null
        }

    /** The rewarded ad behind the popup's standard option. */
    @JvmField
    val lazyPreview: Lazy<RewardedAdManager> = inject()

    /** Loads the template into the editor again (after a purchase or a watched ad, as when premium). */
    abstract fun reloadTemplate()
}
