package filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * The passport preview's auto light item's filter. The light itself comes from the backend
 * (NorviTraEditorPreviewViewModel's filtered bitmap, blended by opacity), so this draws unchanged.
 */
class AutoLightSettings : GPUImageFilter()
