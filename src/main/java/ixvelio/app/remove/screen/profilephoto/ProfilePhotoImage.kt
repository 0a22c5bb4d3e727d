package ixvelio.app.remove.screen.profilephoto

import app.billing.RemoteConfigManager
import app.uistate.UiAction
import app.util.IxveLioUtils

/** The photo being edited: its uri and its width over height (EditingPhotoInfo). */
typealias ImageInfo = EditingPhotoInfo

/** Width over height of the photo, e.g. 0.75 for 1200x1600; null when unknown. */
val EditingPhotoInfo.ratio: Float?
    get() = photoRatio

/** Which edge of the frame the photo is pinned to. */
enum class ImageAlignment { TOP, BOTTOM }

/** The error dialog's retry: process the photo again. */
object RetryAction : UiAction

/** The error dialog's close: leave the screen. */
object CloseAction : UiAction

/** Saving a profile photo goes through the premium feature dialog for a user without premium. */
fun RemoteConfigManager.shouldShowNorviTraDialog(): Boolean = !IxveLioUtils.blockUntilDone()

/** SaveGalleryUiModel.copyWithType as the Kotlin callers reach it. */
fun SaveGalleryUiModel.copyWithType(type: ProfilePhotoStatus): SaveGalleryUiModel =
    SaveGalleryUiModel.copyWithType(this, type)
