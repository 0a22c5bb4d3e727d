package ixvelio.app.remove.melvovan.data

/** One page of template categories from the API, and the key of the next page (null at the end). */
data class MelvoVanHomeCategoryResponse(
    val data: List<MelvoVanHomeTemplateCategory>?,
    val nextPage: String?,
)
