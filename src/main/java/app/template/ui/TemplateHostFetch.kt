package app.template.ui

import app.melvovan.LoadCategoriesFirstPage
import app.melvovan.TemplateHost
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.network.model.CustomResult

/** The first page of the category [categoryId] (its templates), mapped for the list. */
suspend fun TemplateHost.fetchCategory(categoryId: String): CustomResult<MelvoVanHomeCategoryResponse> =
    LoadCategoriesFirstPage(this, categoryId)()
