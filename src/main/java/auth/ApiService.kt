package auth

import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The stock-photo API (Unsplash's shape) of the editor's "insert layer > stock" tab. DefinitionFactory
 * #7 builds it on the "noAuth" client with R.string.base_endpoint; the access key is the app's
 * R.string.unsplash_client_id, sent as client_id.
 */
interface ApiService {

    @GET("collections")
    suspend fun getCollections(@Query("client_id") accessKey: String): List<StockCollectionItem>

    @GET("search/photos")
    suspend fun searchPhotos(@Query("query") query: String, @Query("client_id") accessKey: String): SearchPhotoResult

    @GET("collections/{id}/photos")
    suspend fun getCollectionPhotos(@Path("id") collectionId: String, @Query("client_id") accessKey: String): List<StockPhotoItem>
}
