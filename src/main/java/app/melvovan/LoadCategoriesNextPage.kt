package app.melvovan

import app.parcel.prepareCategories
import com.bumptech.glide.d_2.Companion.l1
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse

class LoadCategoriesNextPage (private val repository: TemplateHost, private val categoryId: String) {
    suspend operator fun invoke(page: String?): CustomResult<MelvoVanHomeCategoryResponse> {
        // An error result is returned unchanged. A missing data list becomes empty, so the mapper
        // always receives a list, and nextPage is passed through as the following request's page.
        return when (val response = l1 { repository.api.getCategoriesNextPage(categoryId,page) }){
            is CustomResult.Error -> response
            is CustomResult.Success ->{
                val melvoVanShowroom = response.data.data?: emptyList()
                CustomResult.Success(
                    data = MelvoVanHomeCategoryResponse(
                        data = prepareCategories(melvoVanShowroom), nextPage = response.data.nextPage
                    )
                )
            }
        }
    }
}
