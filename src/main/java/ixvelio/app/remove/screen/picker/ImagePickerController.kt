/*
 * Turns paged ImageItem data into the models of a three-column picker grid. buildItemModel maps
 * each paged slot to an image cell, or to a loading cell when the slot has no item yet. addModels
 * then wraps those models with three things before handing the combined list to the superclass: an
 * optional section of bundled sample images, an album header, and either an empty-state cell or a
 * camera cell. The album field and the constructor's type are read on every addModels pass, so a
 * changed album shows up in a later pass. Clicks are forwarded to ImagePickerListener, and image
 * clicks are also logged to Firebase Analytics.
 */
package ixvelio.app.remove.screen.picker

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import app.billing.RemoteConfigManager
import app.premium.getOnboardingPlanConfig
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import eq.Album
import eq.ImageItem
import app.util.IxveLioUtils
import ixvelio.app.remove.R
import appcontext.AppContextHolder
import app.gallery.models.CameraModelViewModel_
import app.gallery.models.EmptyImageEpoxyModel_
import app.gallery.models.LoadingEpoxyModel_
import app.gallery.models.SectionHeaderViewModel_
import app.gallery.models.SnapImageModelViewModel_

/**
 * The type string decides three things in addModels: which saved-image counter is read, which
 * sample list is suggested, and whether a camera cell is added.
 */
class ImagePickerController(
    private val type: String,
    private val context: Context,
    private val listener: ImagePickerListener
) : PagingDataEpoxyController<ImageItem>() {

    /**
     * The title and count of this album feed the album header; when it is null, the header shows
     * the "all photos" string and an empty size.
     */
    var album: Album? = null
    /**
     * Holds the number of paged models from the most recent addModels call, not counting headers,
     * suggestions or the camera or empty cells; only this class can set it.
     */
    var itemCount = 0
        private set

    companion object {
        // Span of a full-width row (section headers and the empty state)
        private const val FULL_ROW_SPAN_COUNT = 3
        /**
         * Each list holds three raw resources shown as suggested images, and a click logs the
         * image's index in its list (0 to 2); this list serves both "editor" and "remove_object".
         */
        private val sampleImages = listOf(
            R.raw.ixvelio_demo_1,
            R.raw.ixvelio_demo_2,
            R.raw.ixvelio_demo_3
        )

        private val enhanceSample = listOf(
            R.raw.ixvelio_enhance_demo_1,
            R.raw.ixvelio_enhance_demo_2,
            R.raw.ixvelio_enhance_demo_3
        )

        private val restyleSamples = listOf(
            R.raw.restyle_demo_1,
            R.raw.restyle_demo_2,
            R.raw.restyle_demo_3
        )

        private val animeSamples = listOf(
            R.raw.anime_demo_1,
            R.raw.anime_demo_2,
            R.raw.anime_demo_3
        )

        private val removeBgSamples = listOf(
            R.raw.remove_bg_demo_1,
            R.raw.remove_bg_demo_2,
            R.raw.remove_bg_demo_3
        )

        private val skySamples = listOf(
            R.raw.sky_demo_1,
            R.raw.sky_demo_2,
            R.raw.sky_demo_3
        )

        private val restoreSamples = listOf(
            R.raw.restore_demo_1,
            R.raw.restore_demo_2,
            R.raw.restore_demo_3
        )

        private val passportIdSample = listOf(
            R.raw.passport_maker_01,
            R.raw.passport_maker_02,
            R.raw.passport_maker_03
        )

        private val removeTextSamples = listOf(
            R.raw.remove_text_demo_1,
            R.raw.remove_text_demo_2,
            R.raw.remove_text_demo_3
        )

        private val removeWireSamples = listOf(
            R.raw.remove_wire_demo_1,
            R.raw.remove_wire_demo_2,
            R.raw.remove_wire_demo_3
        )

    }

    /**
     * Paging passes a null item for a slot that is not loaded yet; such a slot gets a loading
     * cell, while a loaded item gets an image cell keyed by item.id whose click reports isSample =
     * false.
     */
    override fun buildItemModel(
        currentPosition: Int,
        item: ImageItem?
    ): EpoxyModel<*> {
        return if (item != null) {
            SnapImageModelViewModel_()
                .imageUri(item.uri)
                .id(item.id)
                .onClickListener { model, _, _, _ ->
                    listener.onImageSelected(model.imageUri(), false)
                    Firebase.analytics.logEvent("IMAGE_PICKER_GALLERY", Bundle())
                }
        } else {
            LoadingEpoxyModel_()
                .id("LoadingEpoxyModel")
        }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // This is counted before any header, suggestion or camera model is added, so it reflects
        // paged items only.
        itemCount = models.size
        val newModels = mutableListOf<EpoxyModel<*>>()

        // Each feature keeps its own saved-image counter, except that "remove_object",
        // "remove_text" and "remove_wire" share one; any other type, including "", "editor" and
        // "passport_maker", reads the restyle counter.
        val saveImageCount = when (type) {
            "enhance_image" -> IxveLioUtils.getIntPref(
                AppContextHolder.getApplication(),
                "SAVED_ENHANCE_IMAGE_COUNT"
            )
            "anime" -> IxveLioUtils.getIntPref(
                AppContextHolder.getApplication(),
                "SAVED_ANIME_IMAGE_COUNT"
            )
            "remove_background" -> IxveLioUtils.getIntPref(
                AppContextHolder.getApplication(),
                "SAVED_REMOVE_BG_IMAGE_COUNT"
            )
            "remove_object",
            "remove_text",
            "remove_wire" -> IxveLioUtils.getIntPref(
                AppContextHolder.getApplication(),
                "SAVED_REMOVE_IMAGE_COUNT"
            )
            "sky_wizard" -> IxveLioUtils.getIntPref(
                AppContextHolder.getApplication(),
                "SAVED_SKY_WIZARD_IMAGE_COUNT"
            )

            "restoration" -> IxveLioUtils.getIntPref(
                AppContextHolder.getApplication(),
                "SAVED_RESTORATION_IMAGE_COUNT"
            )

            else -> IxveLioUtils.getIntPref(
                AppContextHolder.getApplication(),
                "SAVED_RESTYLE_IMAGE_COUNT"
            ) // every other type uses the restyle count
        }

        // The result is null when there is no onboarding config or the field is unset, and the
        // check below then falls back to 3.
        val hideSuggestionImagesAfterSaved = RemoteConfigManager.getOnboardingPlanConfig()?.hideSuggestionImagesAfterSaved

        // For example, with a threshold of 3 and a saved count of 2 the suggestions are shown,
        // while a saved count of 3 hides them.
        if (saveImageCount < (hideSuggestionImagesAfterSaved ?: 3)) {
            // An empty type maps to no samples, so a picker built with "" never shows the
            // suggestion section; any unknown non-empty type falls back to the restyle samples.
            val suggestionList = when (type) {
                "restyle" -> restyleSamples
                "editor" -> sampleImages
                "enhance_image" -> enhanceSample
                "anime" -> animeSamples
                "sky_wizard" -> skySamples
                "restoration" -> restoreSamples
                "passport_maker" -> passportIdSample
                "remove_background" -> removeBgSamples
                "remove_object" -> sampleImages
                "remove_wire" -> removeWireSamples
                "remove_text" -> removeTextSamples
                "" -> emptyList()
                else -> restyleSamples
            }

            if (suggestionList.isNotEmpty()) {
                val suggestionImages = suggestionList.map {
                    // Builds an android.resource URI whose path is the decimal resource id, under
                    // the fixed ixvelio.app.remove authority.
                    Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority("ixvelio.app.remove")
                        .appendEncodedPath(it.toString())
                        .build()
                }

                // The header is only added when there is at least one sample to show under it.
                newModels.add(
                    SectionHeaderViewModel_()
                        .id("SUGGESTION_IMAGE_ID")
                        .headerName(context.getString(R.string.image_picker_section_suggested_images))
                        .headerIcon(R.drawable.ic_star_24dp)
                        .fileSize("") // Don't show fileSize
                        .spanSizeOverride { _, _, _ ->
                            FULL_ROW_SPAN_COUNT
                        }
                )

                // Suggested images; a click is logged with the image's position
                suggestionImages.forEachIndexed { i, uri ->
                    newModels.add(
                        SnapImageModelViewModel_()
                            .id("SnapImageModelView", uri.toString())
                            .onClickListener { model, _, _, _ ->
                                listener.onImageSelected(model.imageUri(), true)
                                // The position is sent as a string, such as "0" for the first
                                // sample.
                                val bundle = Bundle()
                                bundle.putAll(bundleOf("position" to i.toString()))
                                Firebase.analytics.logEvent("IMAGE_PICKER_SUGGESTED_IMAGE", bundle)
                            }
                            .imageUri(uri)
                    )
                }
            }
        }

        // The album header is added on every pass, even when there are no paged models.
        newModels.add(
            SectionHeaderViewModel_()
                .id("SELECTED_ALBUM_IMAGE_ID")
                .headerName(
                    album?.title
                        ?: context.getString(R.string.image_picker_section_all_photos)
                )
                .fileSize(album?.count?.toString() ?: "")
                .headerIcon(-1)
                .spanSizeOverride { _, _, _ ->
                    FULL_ROW_SPAN_COUNT
                }
        )

        if (models.isEmpty()) {
            // With no paged models, the empty-state cell takes a full row, and its click calls
            // onPickerDismissed, the same callback the camera cell uses.
            newModels.add(
                EmptyImageEpoxyModel_()
                    .id("EmptyImageEpoxyModel")
                    .spanSizeOverride { _, _, _ ->
                        FULL_ROW_SPAN_COUNT
                    }
                    .clickListener { _, _, _, _ ->
                        listener.onPickerDismissed()
                    }
            )
        } else {
            // Only these types get a camera cell ahead of the images; "enhance_image", "" and any
            // other type do not.
            if (type in listOf(
                    "remove_object",
                    "remove_text",
                    "remove_wire",
                    "restyle",
                    "anime",
                    "remove_background",
                    "editor",
                    "passport_maker",
                    "sky_wizard",
                    "restoration"
                )
            ) {
                newModels.add(
                    CameraModelViewModel_()
                        .id("CameraModelView")
                        .clickListener { _, _, _, _ ->
                            listener.onPickerDismissed()
                        }
                )
            }
        }
        // The paged models go last, so they always sit below the suggestions, header and camera
        // cell.
        newModels.addAll(models)
        // distinct() drops any model equal to one earlier in the list, keeping the first
        // occurrence.
        super.addModels(newModels.distinct())
    }

    override suspend fun submitData(pagingData: PagingData<ImageItem>) {
        super.submitData(pagingData)
    }

}
