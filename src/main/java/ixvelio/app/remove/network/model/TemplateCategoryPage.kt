package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** One page of template categories, and the page to ask for next (null at the end). */
data class TemplateCategoryPage(
    @SerializedName("data") val data: List<MelvoVanHomeTemplateCategory>?,
    @SerializedName("next_page") val nextPage: String?,
)
