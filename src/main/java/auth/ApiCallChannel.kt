package auth

import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.MaskObject
import ixvelio.app.remove.data.RestyleEffectsResponse
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.network.model.DetectTextResponse
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.network.model.NorviTraResponse
import ixvelio.app.remove.network.model.RestorationResponse
import ixvelio.app.remove.network.model.RestorationVideoResponse
import ixvelio.app.remove.network.model.RestyleImageResponse
import ixvelio.app.remove.network.model.RetouchResponse
import ixvelio.app.remove.network.model.ScanObjectResponse
import ixvelio.app.remove.network.model.SkyMaskResponse
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.TemplateCategoryPage
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * The app's backend: every AI job, the start (device registration, IP country, purchase sync) and
 * the remote lists. DefinitionFactory #6 creates it from the "auth" Retrofit (ServiceDefinitions
 * #19: R.string.base_endpoint, the JWT interceptors). Images go up as multipart parts and come back
 * base64-encoded; text values that ride along a multipart upload are query parameters, so the Gson
 * converter does not quote them.
 */
interface ApiCallChannel {

    // ---- start ----

    @FormUrlEncoded
    @POST("register-device")
    suspend fun registerDevice(
        @Field("device_id") deviceId: String,
        @Field("advertising_id") advertisingId: String,
        @Field("app_id") appId: String,
        @Field("source") source: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("phone_name") phoneName: String,
        @Field("country") country: String,
        @Field("device_token") deviceToken: String,
        @Field("from_play_store") fromPlayStore: Boolean,
    ): ResponseBody

    @GET("ip-info")
    suspend fun fetchIpInfo(): IpInfoModel

    @FormUrlEncoded
    @POST("acknowledge-purchase")
    suspend fun acknowledgePurchase(
        @Field("device_id") deviceId: String,
        @Field("platform") platform: String,
        @Field("product_id") productId: String,
        @Field("country") country: String,
        @Field("timestamp") timestamp: Long,
        @Field("phone_name") phoneName: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("is_test") isTest: Int,
        @Field("signature") signature: String,
    ): ResponseBody

    // ---- background removal, passport and profile photos ----

    /** Cut-out of the subject; both the remove-bg tool and the passport preview use it. */
    @Multipart
    @POST("remove-background")
    suspend fun removeBackground(
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part? = null,
    ): RetouchResponse

    /** The passport photo cut-out (SubscriptionViewModel's upload step). */
    @Multipart
    @POST("passport-photo")
    suspend fun upload(@Part image: MultipartBody.Part): NorviTraResponse

    /** The profile photo cut-out. */
    @Multipart
    @POST("profile-photo")
    suspend fun execute(@Part image: MultipartBody.Part): NorviTraResponse

    /** The passport templates (RemoveRepository falls back to the bundled list on failure). */
    @GET("passport-templates")
    suspend fun execute(): List<PassportTemplate>

    @GET("passport-templates")
    suspend fun fetchTemplates(): List<PassportTemplate>

    @GET("passport-clothes")
    suspend fun fetchClothList(): List<ClothItem>

    /** The passport editor's backdrops (the Backdrop tab), as ClothItems like the clothes. */
    @GET("passport-backdrops")
    suspend fun fetchBackdrops(): List<ClothItem>

    // ---- enhance ----

    @Multipart
    @POST("enhance-pro")
    suspend fun enhancePremium(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Part faceImage: MultipartBody.Part?,
        @Part faceModelIds: MultipartBody.Part?,
    ): EnhanceImageResponse

    @Multipart
    @POST("enhance")
    suspend fun enhanceStandard(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Part faceImage: MultipartBody.Part?,
        @Part faceModelIds: MultipartBody.Part?,
    ): EnhanceImageResponse

    /** The progress listener rides on the request as a tag, for an upload-progress body to read. */
    @Multipart
    @POST("enhance-pro")
    suspend fun enhanceImagePro(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Tag progressListener: AuthListener?,
        @Part faceModelIds: MultipartBody.Part?,
    ): EnhanceImageResponse

    @Multipart
    @POST("enhance")
    suspend fun enhanceImage(
        @Part zoomFactor: MultipartBody.Part,
        @Part inputImage: MultipartBody.Part,
        @Tag progressListener: AuthListener?,
        @Part faceModelIds: MultipartBody.Part?,
    ): EnhanceImageResponse

    /** The template editor's upscale: input_image and zoom_factor parts. */
    @Multipart
    @POST("upscale")
    suspend fun applyStyle(
        @Part originalImage: MultipartBody.Part,
        @Part styleImage: MultipartBody.Part,
    ): EnhanceImageResponse

    // ---- effects ----

    @Multipart
    @POST("sky-mask")
    suspend fun call(@Part image: MultipartBody.Part): SkyMaskResponse

    @GET("restyle-effects")
    suspend fun getRestyleEffects(): RestyleEffectsResponse

    /** The image goes up once; later styles name it by the image_id the server gave back. */
    @Multipart
    @POST("restyle")
    suspend fun restyleImage(
        @Part inputImage: MultipartBody.Part?,
        @Part imageId: MultipartBody.Part?,
        @Part styleId: MultipartBody.Part,
    ): RestyleImageResponse

    @Multipart
    @POST("restore")
    suspend fun restoreImage(@Part inputImage: MultipartBody.Part): RestorationResponse

    /** A short video of a restored image, from the ids the restore call gave back. */
    @POST("restore-video")
    suspend fun request(
        @Query("image_id") imageId: String,
        @Query("output_image_id") outputImageId: String,
        @Query("template") template: String?,
    ): RestorationVideoResponse

    /** A file the backend named by its full address (the restoration video), streamed as it comes. */
    @Streaming
    @GET
    suspend fun download(@Url url: String): Response<ResponseBody>

    @Multipart
    @POST("generate-background")
    suspend fun generateStyledImage(
        @Part file: MultipartBody.Part,
        @Part style: MultipartBody.Part,
        @Part x: MultipartBody.Part,
        @Part y: MultipartBody.Part,
        @Part w: MultipartBody.Part,
        @Part h: MultipartBody.Part,
        @Part outW: MultipartBody.Part,
        @Part outH: MultipartBody.Part,
        @Part mask: MultipartBody.Part,
    ): BackgroundGenerationResponse

    // ---- object, text and wire removal ----

    /** The first scan uploads the preview; later ones name the server's session. */
    @Multipart
    @POST("scan-objects")
    suspend fun scanObject(
        @Query("lang_code") langCode: String,
        @Part sessionId: MultipartBody.Part?,
        @Part originalPreviewImage: MultipartBody.Part?,
    ): ScanObjectResponse

    @Multipart
    @POST("detect-text")
    suspend fun detectText(
        @Part sessionId: MultipartBody.Part?,
        @Part originalPreviewImage: MultipartBody.Part?,
    ): DetectTextResponse

    @Multipart
    @POST("erase-object")
    suspend fun eraseObject(
        @Query("invoke_sd") invokeSd: Boolean,
        @Query("session_id") sessionId: String?,
        @Part originalImage: MultipartBody.Part?,
        @Part maskBase: MultipartBody.Part?,
        @Part maskBrush: MultipartBody.Part?,
        @Part("mask_objects") maskObjects: List<MaskObject>?,
        @Query("original_session_id") originalSessionId: String?,
        @Part maskWire: MultipartBody.Part?,
        @Part maskText: MultipartBody.Part?,
    ): EraseObjectResponse

    // ---- templates, stickers, graphics ----

    @GET("editor-stickers")
    suspend fun fetchEditorStickers(): EditorSticker

    @GET("template-categories")
    suspend fun getCategoriesFirstPage(
        @Query("category_id") categoryId: String,
        @Query("page") page: String?,
    ): TemplateCategoryPage

    @GET("template-categories")
    suspend fun getCategoriesNextPage(
        @Query("category_id") categoryId: String,
        @Query("page") page: String?,
    ): TemplateCategoryPage

    /** Uploads a template's photo; the body is the uploaded image's address. */
    @Multipart
    @POST("template-image")
    suspend fun uploadTemplateImage(
        @Part image: MultipartBody.Part,
        @Part imageId: MultipartBody.Part?,
    ): Response<String>

    /** The graphic categories: a list file on the asset server (R.string.asset_endpoint + its path). */
    @GET
    suspend fun load(@Url url: String): List<ImageGraphicCategory>

    /** A picker's photo backgrounds: a list file on the asset server, like [load]. */
    @GET
    suspend fun loadBackgrounds(@Url url: String): BackgroundResponse

    /** The collection page's shapes, one list over all its categories (CollectionViewModel lists them). */
    @GET("graphic-collections")
    suspend fun fetchCollections(): List<ImageGraphicShape>

    // ---- stock photos (Unsplash's API shape; the access key goes as client_id) ----

    @GET("collections")
    suspend fun getCollections(@Query("client_id") accessKey: String): List<StockCollectionItem>

    @GET("collections/{id}/photos")
    suspend fun getCollectionPhotos(@Path("id") collectionId: String, @Query("client_id") accessKey: String): List<StockPhotoItem>

    @GET("search/photos")
    suspend fun searchPhotos(@Query("query") query: String, @Query("client_id") accessKey: String): SearchPhotoResult
}
