/*
 * Loads the demo image and shows scanning for two seconds. It then fetches the scan response,
 * orders the objects and attaches a mask to each, and publishes them with the suggestions and a
 * tooltip request.
 */
package app.belrotro

import android.graphics.RectF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ScanObjectJob(private val viewModel: VelvaVelEditorViewModel, private val index: Int) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) {
            viewModel.dependencies.loadDemoImage(index)
        }
        viewModel.state.update {
            it.copy(bitmap = bitmap, isScanning = true)
        }
        delay(2000L)
        val scanResult = withContext(Dispatchers.IO) {
            viewModel.dependencies.loadScanResponse(index)
        }
        // Without a response or a bitmap, the job ends with isScanning still true.
        scanResult ?: return
        val currentBitmap = viewModel.state.value.bitmap ?: return
        val objects = scanResult.objects
        val suggested = scanResult.suggestObjectIds.orEmpty().toSet()
        // The second sort is stable, so suggested objects come first and each group stays ordered
        // by box area, largest first; e.g. boxes [0,0,10,10] and [0,0,5,5] have areas 100 and 25.
        val newObjects = objects
            .sortedByDescending { (it.box[2] - it.box[0]) * (it.box[3] - it.box[1]) }
            .sortedByDescending { it.id in suggested }
        for (obj in newObjects) {
            val rect = RectF(obj.box[0], obj.box[1], obj.box[2], obj.box[3])
            obj.maskImageBase64 =
                com.facebook.appevents.j_2.p(currentBitmap, viewModel.dependencies.context, rect)
        }
        viewModel.state.update {
            it.copy(
                detectedObjects = newObjects,
                suggestedObjectIds = scanResult.suggestObjectIds.orEmpty(),
                isScanning = false,
                showTooltip = true
            )
        }
    }
}
