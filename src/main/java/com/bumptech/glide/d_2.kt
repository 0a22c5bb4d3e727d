package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.net.Uri
import editor.menu.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * App helpers that R8 merged into this holder: the safe API call that wraps every request in a
 * CustomResult, and the support mail.
 */
abstract class d_2 {
    companion object {
        /**
         * safeApiCall: runs the request and gives its value as Success. A failure becomes Error
         * with 1600 (no connection), 1500 (server error, HTTP 5xx) or 1400 (any other failure).
         */
        /** The banner headline of a remote config entry; missing texts are empty. */
        @JvmStatic
        fun w1(config: ixvelio.app.remove.data.HeadlineOptionConfig): kq.HeadlineOption =
            kq.HeadlineOption(config.title.orEmpty(), config.subtitle.orEmpty(), config.buttonText.orEmpty())

        @JvmStatic
        suspend fun <T> l1(apiCall: suspend () -> T): CustomResult<T> =
            try {
                CustomResult.Success(apiCall())
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                CustomResult.Error(1600, e)
            } catch (e: HttpException) {
                CustomResult.Error(if (e.code() >= 500) 1500 else 1400, e)
            } catch (e: Exception) {
                CustomResult.Error(1400, e)
            }

        /** The second R8 copy of safeApiCall. */
        @JvmStatic
        suspend fun <T> m1(apiCall: suspend () -> T): CustomResult<T> = l1(apiCall)

        /**
         * copy(isLocked, isShow, shadow, outline, adjusts) of a layer item in the copy$default
         * shape: bit 1, 2, 4, 8, 16 of mask set keeps the item's own value for that field.
         */
        @JvmStatic
        fun O(
            item: LayerItem,
            isLocked: Boolean?,
            isShow: Boolean?,
            shadow: LayerShadow?,
            outline: LayerOutline?,
            adjusts: List<LayerAdjust>?,
            mask: Int,
        ): LayerItem {
            val newLocked = if (mask and 1 != 0 || isLocked == null) item.isLocked else isLocked
            val newShow = if (mask and 2 != 0 || isShow == null) item.isShow else isShow
            val newShadow = if (mask and 4 != 0 || shadow == null) item.shadow else shadow
            val newOutline = if (mask and 8 != 0 || outline == null) item.outline else outline
            val newAdjusts = if (mask and 16 != 0 || adjusts == null) item.adjusts else adjusts
            return when (item) {
                is EditorMenuImageItem -> item.copy(isLocked = newLocked, isShow = newShow, shadow = newShadow, outline = newOutline, adjusts = newAdjusts)
                is EditorMenuTextItem -> item.copy(isLocked = newLocked, isShow = newShow, shadow = newShadow, outline = newOutline, adjusts = newAdjusts)
                is EditorMenuBackgroundItem -> item.copy(isLocked = newLocked, isShow = newShow, shadow = newShadow, outline = newOutline)
                else -> item
            }
        }

        /** The adjust menu item with the given id, or null when the list has none. */
        @JvmStatic
        fun W(id: String, items: List<FilterItem>): FilterItem? = items.firstOrNull { it.id == id }

        /** Opens the mail app with the given subject (rating feedback, settings "contact us"). */
        @JvmStatic
        fun o1(context: Context, subject: String) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            context.startActivity(Intent.createChooser(intent, null))
        }

        /** The launch event of a screen or dialog; its a() logs "<tag>_LAUNCH". */
        @JvmStatic
        fun U0(screen: app.background.BackgroundKey): app.background.ScreenLaunchEvent =
            app.background.ScreenLaunchEvent(screen)
    }
}
