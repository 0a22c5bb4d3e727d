/*
 * Picks the export path for a single save: licensed users get the whole list from
 * loadExportImages, while others get one image from exportImages wrapped in a list.
 */
package app.passport.editor

import android.net.Uri
import common.RemoteConfigs
import license.hasLicense
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.data.SaveImageResult

class LoadExportImageCoroutine(
    private val viewModel: NorviTraEditorViewModel,
    private val template: PassportTemplate,
    private val imageUri: Uri?,
    private val state: PassportEditState,
) {
    suspend operator fun invoke(): List<SaveImageResult> {
        return when {
            hasLicense() -> {
                // isApplyAll is false on both paths here, unlike the apply-all export.
                viewModel.loadExportImages(
                    template = template,
                    imageUri = imageUri,
                    state = state,
                    isApplyAll = false,
                )
            }

            else -> {
                // The template's free export width and height are passed as the two file-name ids,
                // and the watermark flag is read from the remote config's current value at call
                // time.
                listOf(
                    viewModel.exportImages(
                        template = template,
                        imageUri = imageUri,
                        state = state,
                        releasedFileNameId = template.freeExportWidth,
                        enforcedFileNameId = template.freeExportHeight,
                        isApplyAll = false,
                        removeWatermark = RemoteConfigs.norviTraEditorRemoteConfig.value.isEnableWatermark,
                    )
                )
            }
        }
    }
}
