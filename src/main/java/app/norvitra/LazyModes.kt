package app.norvitra

/**
 * The adjust panel's mode in the passport preview editor (NorviTraEditorPreviewViewModel
 * .flowMaskMode); NorviTraPreviewClickHandler shows the adjust items for Adjust and the auto
 * light items for AutoLight.
 */
enum class LazyModes {
    Adjust,
    AutoLight,
}
