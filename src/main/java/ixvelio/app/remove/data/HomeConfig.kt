package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Home template rows: how many templates a row previews, and how often (in days) and by how many
 * items the rows rotate; a shuffle duration of zero turns rotation off.
 */
@Keep
data class HomeConfig(
    @SerializedName("home_category_template_preview_num")
    val homeCategoryTemplatePreviewNum: Int = 6,
    @SerializedName("shuffle_duration")
    val shuffleDuration: Int = 0,
    @SerializedName("num_of_shuffle_item_change")
    val numOfShuffleItemChange: Int? = null,
)
