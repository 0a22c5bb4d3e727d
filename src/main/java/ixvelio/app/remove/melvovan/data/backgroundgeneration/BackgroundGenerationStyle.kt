package ixvelio.app.remove.melvovan.data.backgroundgeneration

import androidx.annotation.Keep

/**
 * One AI background style: the id the generate call takes, the preview image shown for it, and
 * whether it needs pro (null counts as free).
 */
@Keep
data class BackgroundGenerationStyle(
    val styleId: String,
    val thumbnailUrl: String?,
    val premium: Boolean?,
)
