/*
 * Prepares home template categories for display and builds image URLs. prepareCategories copies
 * each category. When j_2.R flags a category, its templates lose their concepts, and templates
 * flagged by j_2.S also get a 1080x1080 aspect ratio. Otherwise each text concept's size, spacing
 * and line spacing are rescaled, flip flags move into its position, and the list may be rotated by
 * an offset based on the day and RemoteConfigManager's home config. The URL builders prepend the
 * image endpoint and resizeParams to relative paths, and return file paths or full URLs unchanged.
 */
package app.parcel

import android.content.res.Resources

import com.facebook.appevents.j_2

import app.compose.util.FileUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone


import appcontext.AppContextHolder

import app.billing.RemoteConfigManager

import app.ui.util.AppUtils

import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template

private val application = IxveLioApplication.instance
/**
 * Both base URLs are fixed when the file is first loaded, so a later change to the asset endpoint
 * is not picked up.
 */
val imageBaseUrl = FileUtils.getAssetEndpoint(AppContextHolder.get()) + "cdn-cgi/image/"
val magicCutBaseUrl = FileUtils.getAssetEndpoint(AppContextHolder.get()) + "magiccut/"

/**
 * Returns a new list in the same order as the input, with one entry per input category.
 */
fun prepareCategories(originalCategories: List<MelvoVanHomeTemplateCategory>): ArrayList<MelvoVanHomeTemplateCategory> {
    val categories = ArrayList<MelvoVanHomeTemplateCategory>()
    originalCategories.mapTo(categories) { category ->
        val isShowOriginalSize = j_2.R(category)
        val originalTemplates = category.items
        // Templates here keep no concepts, and the rotation below is not applied.
        if (isShowOriginalSize) {
            val templates = originalTemplates?.map { template ->
                val isOriginalTemplate = j_2.S(template)
                if (isOriginalTemplate) {
                    template.copy(
                        aspectRatio = AspectRatio(1080, 1080),
                        concepts = listOf()
                    )
                } else {
                    template.copy(concepts = listOf())
                }
            }
            return@mapTo category.copy(items = templates)
        }
        // A null or empty item list returns the category itself instead of a copy.
        if (originalTemplates != null && originalTemplates.isNotEmpty()) {
            val templates = originalTemplates.map { template ->
                val concepts = template.concepts.map { concept ->
                    var updatedConcept = concept
                    val text = concept.text
                    if (text != null) {
                        // A missing size defaults to 80, which is also the divisor for character
                        // spacing.
                        val fontSize = text.fontSize ?: 80f
                        val originalFontSize: Float = fontSize
                        // The stored size is divided by the system scaled density, so 80 at a
                        // scaled density of 2.0 becomes 40.
                        var textSize = originalFontSize / Resources.getSystem().displayMetrics.scaledDensity
                        // Absolute spacing becomes a fraction of the font size. For example, 8 at
                        // size 80 gives 0.1, and a missing value gives 0.05.
                        val characterSpacing = text.characterSpacing?.let { spacingValue ->
                            spacingValue.toFloat() / originalFontSize
                        } ?: 0.05f
                        // Per-font and per-content line spacing corrections
                        val lineSpacing = if (text.lineSpacing == null || text.lineSpacing <= 0.5f) {
                            text.lineSpacing
                        } else {
                            val originalValue = text.lineSpacing
                            when (text.font?.familyName?.lowercase(Locale.ROOT)) {
                                "SVN-Gotham".lowercase(Locale.ROOT) -> originalValue - 0.25f
                                "RobotoMono".lowercase(Locale.ROOT) -> originalValue - 0.25f
                                "PlusJakartaSans".lowercase(Locale.ROOT) -> originalValue - 0.25f
                                "SVN-Bestagrach".lowercase(Locale.ROOT) -> {
                                    // For this family only, this one piece of text keeps its
                                    // original value.
                                    if (text.content.equals("Live in the\nmoment.", true)) originalValue else originalValue - 0.25f
                                }
                                "UTMAptima".lowercase(Locale.ROOT) -> originalValue - 0.25f
                                "SVN-MoonEarth".lowercase(Locale.ROOT) -> originalValue - 0.25f
                                "SVN-Lostar".lowercase(Locale.ROOT) -> originalValue - 0.15f
                                "SVN-Canopee".lowercase(Locale.ROOT) -> originalValue - 0.15f
                                "Oswald".lowercase(Locale.ROOT) -> originalValue - 0.3f
                                "Mansalva".lowercase(Locale.ROOT) -> originalValue - 0.3f
                                else -> {
                                    // For fonts not listed above, only these exact texts are
                                    // reduced.
                                    when {
                                        text.content.equals("Prep Time\nCook Time\nRise Time\nTotal Time", true) -> originalValue - 0.3f
                                        text.content.equals("30 mins\n30 mins\n90 mins\n2 hrs 30 mins", true) -> originalValue - 0.3f
                                        else -> {
                                            if (text.content.equals("400g potato\n2 tbsp olive oil\n8 asparagus spears\n2 handfuls cherry tomatoes\n1 tbsp balsamic vinegar\n2 salmon fillets \n(140g/5oz each)\nhandful basil leaves", true)) {
                                                originalValue - 0.4f
                                            } else {
                                                originalValue
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val updatedText = text.copy(
                            fontSize = textSize,
                            characterSpacing = characterSpacing,
                            lineSpacing = lineSpacing
                        )
                        updatedConcept = concept.copy(text = updatedText)
                    }
                    // The flip flags are read from the original concept and copied into its
                    // position. updatedConcept carries any rewritten text.
                    val position = concept.position
                    val modifiedPosition = position.copy(
                        isFlipHorizontal = concept.isFlipHorizontal,
                        isFlipVertical = concept.isFlipVertical
                    )
                    updatedConcept.copy(position = modifiedPosition)
                }
                template.copy(concepts = concepts)
            }

            val categorySection = category.section
            val originalSection = "template_basic"
            // Rotation is skipped for the template_basic section and for empty lists.
            if (!(categorySection == originalSection || j_2.R(category) || templates.isEmpty())) {
                val shuffleDuration = RemoteConfigManager.getHomeConfig().shuffleDuration
                if (shuffleDuration > 0) {
                    // Step size is numOfShuffleItemChange when set. Otherwise it is
                    // homeCategoryTemplatePreviewNum if that is smaller than the list size, and 4
                    // if it is not.
                    val num = RemoteConfigManager.getHomeConfig().numOfShuffleItemChange ?: (RemoteConfigManager.getHomeConfig().homeCategoryTemplatePreviewNum.takeIf { it < templates.size } ?: 4)
                    try {
                        // Rotate the list by an offset that advances once every shuffleDuration days (GMT)
                        val shuffleSlotCount = (Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis / (1000 * 60 * 60 * 24) / shuffleDuration).toInt() * num % templates.size
                        val shuffledTemplates = ArrayList<Template>()
                        shuffledTemplates.addAll(templates.subList(shuffleSlotCount, templates.size))
                        shuffledTemplates.addAll(templates.subList(0, shuffleSlotCount))
                        return@mapTo category.copy(items = shuffledTemplates)
                    } catch (e: Exception) {
                        return@mapTo category.copy(items = templates)
                    }
                } else {
                    return@mapTo category.copy(items = templates)
                }
            } else {
                return@mapTo category.copy(items = templates)
            }
        } else {
            return@mapTo category
        }
    }
    return categories
}

fun buildMagicCutUrl(width: Int, height: Int, url: String?): String? {
    // Null or blank input gives null. A width of 200 and height of 300 give
    // ".../cdn-cgi/image/width=200,height=300,quality=80,format=webp/magiccut/" followed by the
    // path.
    return if (url == null || url.isBlank()) null
    else if (AppUtils.isFileOrUrl(url)) url
    else {
        val dimensions = resizeParams(width, height)
        "$imageBaseUrl$dimensions/magiccut/$url"
    }
}

/**
 * The quality and format values are fixed. Only the dimensions vary.
 */
fun resizeParams(width: Int, height: Int): String {
    return "width=$width,height=$height,quality=80,format=webp"
}

fun buildTemplateUrl(width: Int, height: Int, url: String?): String? {
    return when {
        url == null || url.isBlank() -> null
        AppUtils.isFileOrUrl(url) -> url
        // The match is case-sensitive. A path that already mentions templates is used as it is,
        // and any other path gets a templates/ prefix.
        url.contains("templates", false) -> {
            val dimensions = resizeParams(width, height)
            "$imageBaseUrl$dimensions/magiccut/$url"
        }
        else -> {
            val dimensions = resizeParams(width, height)
            "$imageBaseUrl$dimensions/magiccut/templates/$url"
        }
    }
}
