package ixvelio.app.remove.screen.picker

import androidx.compose.ui.platform.m3_2

/**
 * Collects imagesFlow(model.a) into an m3_2 built from this activity and 4.
 */
internal suspend fun SimpleImagePickerActivity.collectSimpleImagePickerFlow(model: eq.o_2) {
    toolViewModel.imagesFlow(model.a).collect(m3_2(this@collectSimpleImagePickerFlow, 4))
}
