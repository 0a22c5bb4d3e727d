package anime.editor

import app.uistate.ProgressLoadingState

/**
 * The data-class copy of the Java AnimeResultUiModel: each field not named keeps this model's value.
 */
fun AnimeResultUiModel.copy(
    results: List<*> = this.results,
    currentResult: AnimeMediaResult? = this.currentResult,
    originalImagePath: String? = this.originalImagePath,
    imageId: String? = this.imageId,
    progressLoading: ProgressLoadingState? = this.progressLoading,
    showImageSavedMessage: Boolean = this.showImageSavedMessage,
    showVideoSavedMessage: Boolean = this.showVideoSavedMessage,
    animeResultTab: MediaType? = this.animeResultTab,
    showRefreshTooltip: Boolean = this.showRefreshTooltip,
    hasError: Boolean = this.hasError,
    isEffectNotExists: Boolean = this.isEffectNotExists,
    retryAfter: Long? = this.retryAfter,
    availableSaveCount: Int? = this.availableSaveCount,
): AnimeResultUiModel = AnimeResultUiModel(
    results, currentResult, originalImagePath, imageId, progressLoading, showImageSavedMessage,
    showVideoSavedMessage, animeResultTab, showRefreshTooltip, hasError, isEffectNotExists, retryAfter,
    availableSaveCount,
)
