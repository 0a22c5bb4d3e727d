package ixvelio.app.remove.melvovan.data.backgroundgeneration

import androidx.annotation.Keep

/** The style list as remote config and the bundled raw JSON hold it: {"styles": [...]}. */
@Keep
data class BackgroundGenerationStyleResponse(
    val styles: List<BackgroundGenerationStyle>?,
)
