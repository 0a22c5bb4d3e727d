package ixvelio.app.remove.melvovan.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Layer editor timings (milliseconds before the first load and before the loading view hides)
 * and the outline drawing parameters.
 */
@Keep
data class MelvoVanEditorConfig(
    @SerializedName("editor_initial_loading_time")
    val editorInitialLoadingTime: Long = 0L,
    @SerializedName("editor_initial_delay_hide_loading")
    val editorInitialDelayHideLoading: Long = 0L,
    @SerializedName("outline_cache_interval")
    val outlineCacheInterval: Int? = null,
    @SerializedName("outline_cross_round")
    val outlineCrossRound: Float? = null,
) {
    /** Steps between outline snapshots. */
    fun getFormattedOutlineCacheInterval(): Int = outlineCacheInterval ?: DEFAULT_OUTLINE_CACHE_INTERVAL

    /** Fraction above which a diagonal outline step is rounded up. */
    fun getFormattedOutlineCrossRound(): Float = outlineCrossRound ?: DEFAULT_OUTLINE_CROSS_ROUND

    companion object {
        const val DEFAULT_OUTLINE_CACHE_INTERVAL = 5
        const val DEFAULT_OUTLINE_CROSS_ROUND = 0.5f
    }
}
