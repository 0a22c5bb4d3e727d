package ixvelio.app.remove.screen.removebg.editbackground

import appcontext.AppContextHolder
import auth.ApiCallChannel
import com.bumptech.glide.d_2
import files.FileUtils
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.CustomResult

/**
 * The request for a picker's photo backgrounds: a list file on the asset server
 * (R.string.asset_endpoint + the list's path), fetched through the app's API client.
 */
class PhotoAssetRequestBuilder {
    private var path = ""

    /** The photo backgrounds offered after a background removal. */
    fun removeBgAsset(): PhotoAssetRequestBuilder = apply { path = "magiccut/backgrounds/remove-bg.json" }

    /** The skies the sky wizard offers. */
    fun skyAsset(): PhotoAssetRequestBuilder = apply { path = "magiccut/backgrounds/sky.json" }

    suspend fun getResult(repository: ApiCallChannel): CustomResult<BackgroundResponse> = d_2.l1 {
        repository.loadBackgrounds(FileUtils.filesPath(AppContextHolder.getApplication()) + path)
    }
}
