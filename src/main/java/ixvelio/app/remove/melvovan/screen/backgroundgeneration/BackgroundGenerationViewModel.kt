/*
 * Turns background generation styles into preview templates for a removed-background image,
 * publishes them as one category and starts generation for templates that have no cached
 * thumbnail. buildTemplates maps each style to a Template that shares one concept and the current
 * aspectRatio. updateCategories replaces the category list with a single category holding those
 * templates, or emits an error event when there are none. startGeneration cancels any earlier run
 * and calls generateMissingImages on the Default dispatcher. removeImageData must be assigned
 * before buildTemplates is called.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.util.Size
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import com.bumptech.glide.c_2
import ej.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import auth.ApiCallChannel
import app.uistate.DefaultErrorState
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class BackgroundGenerationViewModel(
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiCall: ApiCallChannel
) : BackgroundGenerator(bitmapHandler, subscriptionRepository, context, apiCall) {

    /**
     * This is lateinit, so reading it before assignment throws; buildTemplates reads it on every
     * call.
     */
    lateinit var removeImageData: RemovedImageData
    /**
     * Kept so that startGeneration can cancel the previous run before it launches the next one.
     */
    private var generationJob: Job? = null

    private val categoriesFlow = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())
    val categories = categoriesFlow.asStateFlow()

    /**
     * Defaults to a 1000 x 1000 square and is read again each time buildTemplates runs.
     */
    var aspectRatio: AspectRatio = AspectRatio(1000, 1000)

    /**
     * The supplier runs on first access only, and the same list is reused for the life of this
     * view model.
     */
    val styles by lazy(BackgroundStylesSupplier.STYLES)

    internal suspend fun buildTemplates(styles: List<BackgroundGenerationStyle> ): List<Template> {
        // Concept built from the removed-background image and the current aspect ratio
        val concept = c_2.C0(removeImageData, aspectRatio)

        return styles.map { style ->
            val styleThumbnail = bitmapHandler.loadBitmapFromUri(style.thumbnailUrl?.toUri())

            // If the thumbnail loads, the size comes from its ratio; for example, 1200 x 800 gives
            // 1.5, which is passed along with the target width and height. If it is null, the
            // plain aspect ratio is used.
            val previewSize = if (styleThumbnail != null) {
                val styleRatio = styleThumbnail.width.toFloat() / styleThumbnail.height.toFloat()
                c_2.g0(styleRatio, aspectRatio.width, aspectRatio.height)
            } else {
                Size(aspectRatio.width, aspectRatio.height)
            }


            // Keep only letters, digits and underscores in the manifest name
            val manifestName = "[^A-Za-z0-9_]".toPattern().matcher(style.styleId).replaceAll("")
            // A styleId of "neon-city 2" gives the manifest name "neoncity2". requiredPro is true
            // only when premium is exactly true, so null counts as free.
            Template(
                titleIdName = manifestName,
                id = style.styleId,
                requiredPro = style.premium == true,
                aspectRatio = aspectRatio,
                background = Background(
                    image = Image(path = style.thumbnailUrl, width = previewSize.width.toFloat(), height = previewSize.height.toFloat()),
                    generationStyleId = style.styleId
                ),
                concepts = listOf(concept)
            )
        }
    }

    internal fun updateCategories(templates: List<Template>?) {
        // On null or empty input the error event is sent with code 62, and the current categories
        // stay unchanged.
        if (templates.isNullOrEmpty()) {
            emitEvent(DefaultErrorState(null, 62))
            return
        }

        // The whole list is replaced. The id comes from the current time, so each update gets a
        // new category id.
        categoriesFlow.update {
            listOf(
                MelvoVanHomeTemplateCategory(
                    id = System.currentTimeMillis().toString(),
                    items = templates
                )
            )
        }
    }

    /** Cancels the previous generation job and starts a new one for the given templates. */
    fun startGeneration(templates: List<Template>) {
        generationJob?.cancel()
        generationJob = viewModelScope.launch(Dispatchers.Default) {
            // Only templates whose cacheThumbnailName file does not yet exist are passed on for
            // generation.
            generateMissingImages(templates.filter { !it.cacheThumbnailName.toFile().exists() })
        }
    }

    fun getCachedItems(): List<Template>? {
        // Returns null until updateCategories has published a category.
        val category = categoriesFlow.value.firstOrNull()
        return category?.items
    }
}
