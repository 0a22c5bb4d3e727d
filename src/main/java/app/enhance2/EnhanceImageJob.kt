/*
 * Runs one enhancement for a given fidelity on the EnhanceViewModel, or restores it from
 * resultCache when an EnhanceState is stored under that fidelity and forceRefresh is false. On a
 * cache miss it shows progress, sends LOADING, times the request in a Firebase performance trace
 * and calls enhanceImageCall. A successful response picks the upscale factor, writes a scaled copy
 * of the result to a temp file as originalPath, caches the paths and faces under the fidelity key,
 * and updates the face and bitmap state. Both the cache-hit path and the success path clear
 * progressState and end with an IDLE event. API errors and CustomResult.Error results go to
 * sendErrorCode with a RetryEnhanceAction for the same fidelity.
 */
package app.enhance2

import android.os.Bundle
import androidx.core.graphics.scale
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import app.billing.RemoteConfigManager
import app.uistate.EmptyLoadingState
import app.uistate.ErrorState
import app.uistate.ErrorType
import app.uistate.ProgressLoadingState
import app.util.IxveLioUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.network.model.CustomResult

suspend fun CoroutineScope.enhanceImageJob(
    viewModel: EnhanceViewModel,
    fidelity: Int,
    forceRefresh: Boolean,
) {
    var additionalFaces = emptyList<AdditionFaceResponse>()
    // The cache is keyed by the fidelity as a string, so fidelity 2 is stored under "2".
    val state = viewModel.resultCache["$fidelity"] as EnhanceState?

    val zoomFactor = viewModel.faceSizes[fidelity]
    // On a cache hit the stored scale, faces and both paths are copied back, and no network call
    // is made.
    if (state != null && !forceRefresh) {
        viewModel.scale = state.scale
        viewModel.faces = state.faces
        viewModel.enhancedPath = state.enhancedPath
        viewModel.originalPath = state.originalPath
        viewModel.setState(viewModel.state)

        viewModel.progressState.emit(EmptyLoadingState.INSTANCE)
        viewModel.eventChannel2.send(EnhanceEvent.IDLE)
        return
    }

    viewModel.progressState.value = ProgressLoadingState(R.string.popup_loading_enhancing)
    viewModel.eventChannel2.send(EnhanceEvent.LOADING)

    val progressListener = ViewModelHolder(viewModel)
    // Uses the same blockUntilDone() test that enhanceImageCall uses, so the trace name matches
    // the repository call actually made.
    val trace = if (IxveLioUtils.blockUntilDone()) {
        Firebase.performance.newTrace("start_enhance_pro")
    } else {
        Firebase.performance.newTrace("start_enhance_standard")
    }
    trace.start()
    val result = com.bumptech.glide.d_2.m1 {
        viewModel.enhanceImageCall(zoomFactor, progressListener)
    }

    // The metric is 1 only when the result is a Success whose error field is null or empty.
    trace.putMetric(
        "is_success",
        if (result is CustomResult.Success && result.data.error.isNullOrEmpty()) 1L else 0L,
    )

    trace.stop()

    if (result is CustomResult.Success) {
        // A Success that carries a non-empty error message is handled as an API error with code
        // 1400. It returns before any path, cache or face state is changed.
        if (!result.data.error.isNullOrEmpty()) {
            viewModel.progressState.value = EmptyLoadingState.INSTANCE

            val error = ErrorState(
                ErrorType.API,
                result.data.error,
                RetryEnhanceAction(fidelity),
            )
            viewModel.sendErrorCode(1400, error.action)
            return
        }
        additionalFaces = result.data.additionalFaces ?: emptyList()

        val params = Bundle()
        params.putAll(bundleOf("face_count" to "${additionalFaces.size}"))
        Firebase.analytics.logEvent("EDITOR_ENHANCE_SUCCESS", params)

        // Upscale 2x only for fidelity 2 and when the source image fits the configured max size
        val size =
            viewModel.bitmapHandler.getImageSizeFromPath(viewModel.enhancedPath.orEmpty())
        // Uses the longer side of the image. For example, an 800x600 image with no configured
        // limit gives 800 ≤ 1000, so fidelity 2 gets scale 2, while a 1200x900 image gets scale 1.
        // An unreadable size counts as 0 and so passes the size test.
        val maxScale = maxOf(size?.first?.toInt() ?: 0, size?.second?.toInt() ?: 0)
        viewModel.scale =
            if (maxScale <= (RemoteConfigManager.getEnhanceImageConfig().upscaleMaxImageSize
                    ?: 1000) && fidelity == 2) 2 else 1

        val output = result.data.outputImages.orEmpty()
        // When the response has at least one non-null output image, the first entry of the list is
        // used. Otherwise the bitmap is loaded from enhancedPath.
        val bitmap = if (output.filterNotNull().isNotEmpty()) {
            result.data.outputImages.orEmpty().firstOrNull()?.let {
                com.bumptech.glide.c_2.A0(viewModel.context3, it)
            }
        } else {
            viewModel.bitmapHandler.loadBitmap(viewModel.enhancedPath.orEmpty())
        }

        bitmap?.let {
            // With scale 1 the copy keeps the original dimensions. Only the saved file path is
            // kept afterwards, so the scaled bitmap is recycled right after it is written.
            val bigBitmap = it.scale(
                it.width * viewModel.scale,
                it.height * viewModel.scale,
            )
            viewModel.originalPath =
                viewModel.bitmapHandler.saveTempBitmapPath(bigBitmap)
            bigBitmap.recycle()

            // save cache
            if (viewModel.originalPath != null && viewModel.enhancedPath != null) {
                viewModel.resultCache["$fidelity"] = EnhanceState(
                    viewModel.enhancedPath.orEmpty(),
                    viewModel.scale,
                    viewModel.originalPath.orEmpty(),
                    result.data.additionalFaces ?: emptyList(),
                )
            }
        }
        viewModel.faces = result.data.additionalFaces ?: emptyList()

        // This path applies only while in ImageResultLambda on face index 0. With no output images
        // but detected faces, face boxes are processed on the IO dispatcher with model 0 for face
        // 0, and the job is kept in processJob. Otherwise the scaled result is emitted directly.
        if (viewModel.state == ImageResultLambda && viewModel.faceIndex == 0) {
            viewModel.croppedPathState.emit(viewModel.enhancedPath)

            if (result.data.outputImages.orEmpty().filterNotNull().isEmpty() &&
                viewModel.faces.isNotEmpty()
            ) {
                val faceModels = mapOf(0 to 0)
                viewModel.processJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.processFaceBoxes(faceModels)
                }
            } else {
                viewModel.bitmapState.emit(viewModel.originalPath)
            }
        } else {
            viewModel.setState(viewModel.state)
        }

        if ((result.data.additionalFaces ?: emptyList()).isNotEmpty()) {
            viewModel.faceListState.value = FaceListState(
                result.data.numOfModels ?: 0,
                viewModel.faces,
            )
            // runBlocking makes this coroutine wait for reloadFaces before progress is cleared and
            // IDLE is sent.
            runBlocking {
                viewModel.reloadFaces()
            }
            viewModel.progressState.value = EmptyLoadingState.INSTANCE
            viewModel.eventChannel2.send(EnhanceEvent.IDLE)
        } else {
            viewModel.progressState.value = EmptyLoadingState.INSTANCE
            // The "no face" status is only sent once
            if (!viewModel.noFaceNotified) {
                viewModel.eventChannel2.send(EnhanceEvent.NO_FACES)
            }
            // IDLE is sent on every run. noFaceNotified is set after the NO_FACES check, so later
            // runs skip that event.
            viewModel.eventChannel2.send(EnhanceEvent.IDLE)
            viewModel.noFaceNotified = true
        }
        viewModel.loadingState.emit(false)
        viewModel.isEnhancing = true
    } else {
        // Any non-Success result clears progress. Only CustomResult.Error reports an error code;
        // any other result returns silently.
        viewModel.progressState.value = EmptyLoadingState.INSTANCE
        if (result is CustomResult.Error) {
            viewModel.sendErrorCode(result.errorCode, RetryEnhanceAction(fidelity))
        }
        return
    }
}
