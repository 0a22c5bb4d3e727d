package app.lanrivel

import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * Screen state of the object remover (EditorViewModel.uiState5): the detected objects and the ids
 * the server suggests, the text and wire masks and whether they were removed, the pro and super
 * erase flags, and which hint to show. Fields in the order of the decompiled RemoveObjectUiModel.
 */
data class RemoveObjectUiState(
    @JvmField val detectedObjects: List<DetectObjectModel>?,
    @JvmField val suggestedObjectIds: List<String>,
    @JvmField val shouldShowSuggestionMessage: Boolean,
    @JvmField val shouldShowVelvaVelSettingTooltip: Boolean,
    @JvmField val textMask: String?,
    @JvmField val wireMask: String?,
    @JvmField val isTextRemoved: Boolean,
    @JvmField val isWireRemoved: Boolean,
    @JvmField val isProUser: Boolean,
    @JvmField val isVelvaVelEnabled: Boolean,
)
