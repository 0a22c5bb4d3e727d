package common

import com.google.firebase.analytics.analytics
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.u0_2
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import anim.ValueSource
import anim.ValueSourceImpl
import kotlinx.coroutines.launch
import billing.SubscriptionPlan
import app.binding.CommonDialogBinding
import app.binding.ConfirmDialogBinding
import app.binding.DownloadEnhanceImageSelectionDialogBinding
import app.binding.ErrorPopupBinding
import app.binding.ItemTitleIconBinding
import app.binding.SelectEnhanceModeDialogBinding
import app.binding.TitleBinding
import app.binding.TwoPanelBinding
import app.callbacks.DispatchingLambda
import classpath.ResourcePaths
import com.android.billingclient.api.ProductDetails
import okio.buffer
import app.popup.ConfirmDialog
import app.popup.ConfirmDialogFragment
import dialogs.DownloadEnhanceSheet
import app.popup.ErrorDialog
import app.popup.ImagePreviewDialog
import app.popup.LoadingDialog
import app.popup.SelectTierSheet
import dispatch.CallbackRelay
import fileio.JarFileSystem
import okio.FileSystem
import home.HomePopupViewModel
import app.home.popup.MarkHomeOnboardingShown
import app.onboarding.ClearSelectionCoroutine
import app.onboarding.SurveyViewModel
import app.norvitra.NorviTraPreviewClickHandler
import okio.Path.Companion.toOkioPath
import org.koin.core.parameter.ParametersHolder
import anime.editor.LoadingDialogFragment
import app.lazyview.SnackMessage
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.photoeditor.filter.FilterLazyHolder
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorNavigationEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemPage
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemEpoxyController
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemPage
import ixvelio.app.remove.screen.removebg.editbackground.LayerTransformListener
import ixvelio.app.remove.screen.removebg.editbackground.ResetTransformCoroutine
import app.lanrevan.BaseToolActivity
import values.FloatValueHolder
import values.FloatValueHolderImpl
import androidx.viewbinding.ViewBindings
import zipfs.ZipEntryInfo
import zipfs.ZipReading
import zipfs.ZipRoots
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import com.google.firebase.Firebase
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

/** Several small lambdas sharing one class; [kind] selects which body runs. */
class MultiLambda(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    fun floatValue(): Float = when (kind) {
        // Kind 20 reads a boxed Number, and any other kind reads the holder directly. Both paths
        // return a Float.
        20 -> (((target as ValueSource) as ValueSourceImpl).value as Number).toFloat()
        else -> ((target as FloatValueHolder) as FloatValueHolderImpl).readFloat()
    }

    fun computeList(): List<Any?> = when (kind) {
        0 -> {
            // The non-null assertion throws when no certificate source is set, and any non-X509
            // certificate fails the cast.
            val source = (target as CertificateCheck).certificateSource!!
            (source.certificates() as Iterable<Certificate>).map { it as X509Certificate }
        }
        else -> {
            val loader = target as ClassLoader
            // Resources under the empty name give each directory root of the loader. Only "file"
            // URLs are kept, and jar roots are gathered separately below.
            val fileRoots = Collections.list(loader.getResources("")).mapNotNull { url ->
                if (url.protocol == "file") Pair(FileSystem.SYSTEM, File(url.toURI()).toOkioPath()) else null
            }
            val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val location = url.toString()
                // Only manifests inside local jar files are handled. Other URL forms, such as
                // nested or remote jars, are skipped.
                if (!location.startsWith("jar:file:")) return@mapNotNull null
                // The last "!" separates the jar path from the entry path. Substring from index 4
                // drops the "jar:" prefix and leaves a "file:" URI.
                val bangIndex = location.lastIndexOf("!")
                if (bangIndex == -1) return@mapNotNull null
                // URI.create throws on characters that are not URI-escaped, so a malformed
                // location fails the whole list rather than skipping the jar.
                val jarPath = File(URI.create(location.substring(4, bangIndex))).toOkioPath()
                val fileSystem = FileSystem.SYSTEM
                val jarFileSystem = fileSystem.openReadOnly(jarPath).use { handle ->
                    // Scan backwards for the end-of-central-directory record.
                    var scanOffset = handle.size() - 22
                    if (scanOffset < 0L) throw IOException("not a zip: size=" + handle.size())
                    // The backward scan stops 65536 bytes before the first candidate, or at offset
                    // 0, so a file without the signature fails instead of being read byte by byte
                    // from the start. Example: size 100000 gives a start of 99978 and a limit of
                    // 34442.
                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                    // This is assigned before the loop exits, because the loop only leaves through
                    // the break that sets it or through a throw.
                    lateinit var record: u0_2
                    while (true) {
                        // A new source is opened at every candidate offset and closed in the
                        // finally block, so a miss never leaks a handle.
                        val source = handle.source(scanOffset).buffer()
                        try {
                            if (source.readIntLe() == 101010256) {
                                // Short fields are masked to 0xffff so counts above 32767 stay
                                // positive instead of sign-extending.
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                // A differing per-disk count or a nonzero disk number means a
                                // spanned archive, which is rejected rather than read partially.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                source.skip(4L)
                                // The offset is masked to an unsigned 32-bit value, so offsets
                                // past 2 GiB stay positive as a Long.
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                val commentLength = source.readShortLe().toInt() and 0xffff
                                record = u0_2(entryCount, centralDirectoryOffset, commentLength)
                                // The comment is read and discarded. Only its length is kept, so
                                // the zip64 branch can carry it forward.
                                source.readUtf8(commentLength.toLong())
                                break
                            }
                        } finally {
                            source.close()
                        }
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // A zip64 locator, when present, replaces the entry count and central directory offset.
                    val locatorOffset = scanOffset - 20
                    if (locatorOffset > 0L) {
                        handle.source(locatorOffset).buffer().use { locator ->
                            if (locator.readIntLe() == 117853008) {
                                val diskWithZip64Record = locator.readIntLe()
                                val zip64RecordOffset = locator.readLongLe()
                                // A total disk count other than 1, or a zip64 record on another
                                // disk, is treated as spanned and refused.
                                if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                record = handle.source(zip64RecordOffset).buffer().use { zip64 ->
                                    val signature = zip64.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + ZipReading.hex(101075792) +
                                                " but was " + ZipReading.hex(signature)
                                        )
                                    }
                                    // Skipping 12 bytes moves past the size, version-made-by and
                                    // version-needed fields to reach the disk numbers.
                                    zip64.skip(12L)
                                    val diskNumber = zip64.readIntLe()
                                    val diskWithCentralDir = zip64.readIntLe()
                                    val entryCount = zip64.readLongLe()
                                    if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skipping 8 bytes passes the central directory size, which is
                                    // not needed because entries are read by count.
                                    zip64.skip(8L)
                                    val centralDirectoryOffset = zip64.readLongLe()
                                    // The comment length from the ordinary end record is reused,
                                    // since the zip64 record does not replace it.
                                    u0_2(entryCount, centralDirectoryOffset, record.c)
                                }
                            }
                        }
                    }
                    val entries = ArrayList<ZipEntryInfo>()
                    handle.source(record.b).buffer().use { source ->
                        for (index in 0L until record.a) {
                            val entry = ZipReading.readEntry(source)
                            // Every local header must come before the central directory. An entry
                            // pointing at or past it marks the archive as corrupt, and the whole
                            // jar is rejected.
                            if (entry.localHeaderOffset >= record.b) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Entries are still parsed in full when filtered out, because the
                            // central directory is read sequentially and each read advances the
                            // source.
                            if (ResourcePaths.keepPath(entry.path)) entries.add(entry)
                        }
                    }
                    JarFileSystem(jarPath, fileSystem, ZipReading.buildIndex(entries))
                }
                Pair(jarFileSystem, ZipRoots.root)
            }
            // Jar roots come before directory roots in the result, so the order of lookups follows
            // that order.
            jarRoots + fileRoots
        }
    }

    override fun invoke(): Any? = when (kind) {
        0 -> computeList()
        1 -> computeList()
        2 -> target as ParametersHolder
        3 -> { runAction(); Unit }
        4 -> { runAction(); Unit }
        5 -> { runAction(); Unit }
        6 -> { runAction(); Unit }
        // Prefers "newuser" offers, then "upgrade", then "default", then the first offer;
        // returns the offer holding the lowest positive pricing phase value.
        7 -> {
            val plan = target as SubscriptionPlan
            // Returns null rather than an empty list when no offer carries the token, so the elvis
            // chain falls through to the next token.
            fun offers(token: String): List<ProductDetails.SubscriptionOfferDetails>? =
                plan.resolved?.subscriptionOfferDetails?.filter { token in it.offerTags }?.ifEmpty { null }
            val allOffers = offers("newuser") ?: offers("upgrade") ?: offers("default")
                ?: plan.resolved?.subscriptionOfferDetails?.firstOrNull()?.let { listOf(it) } ?: emptyList()
            var bestOffer: ProductDetails.SubscriptionOfferDetails? = null
            if (allOffers.isNotEmpty()) {
                var bestPrice = Long.MAX_VALUE
                // Only strictly positive phase values compete, so free phases are ignored. Ties
                // keep the first offer seen. When every value is zero, the result stays null.
                allOffers.forEach { offer -> offer.pricingPhases.pricingPhaseList.forEach { p -> if (p.priceAmountMicros in 1..<bestPrice) { bestPrice = p.priceAmountMicros; bestOffer = offer } } }
            }
            bestOffer
        }
        // Each dialog kind inflates without a parent and checks every required child up front, so
        // a layout missing a view fails here with the resource name instead of later.
        8 -> { val fr = target as ConfirmDialogFragment; val root = fr.layoutInflater.inflate(R.layout.dialog_confirm, null, false); ConfirmDialogBinding(root as LinearLayout, root.requireChild(R.id.tvCancel) as TextView, root.requireChild(R.id.tvConfirm) as TextView, root.requireChild(R.id.tvContent) as TextView, root.requireChild(R.id.tvTitle) as TextView, root.requireChild(R.id.vCancel) as LinearLayout, root.requireChild(R.id.vConfirm) as LinearLayout) }
        9 -> {
            val fr = target as SelectTierSheet
            val root = fr.layoutInflater.inflate(R.layout.action_select_enhance_mode_dialog, null, false)
            val close = root.requireChild(R.id.ibClose) as ImageButton
            val selectedImage = root.requireChild(R.id.ivSelectedImage) as AppCompatImageView
            val layoutFree = root.requireChild(R.id.layoutFree) as LinearLayout
            val layoutPro = root.requireChild(R.id.layoutPro) as ConstraintLayout
            // Checked for presence only, so a layout missing these views still fails fast even
            // though the binding does not keep them.
            root.requireChild(R.id.tvProSubtitle) as TextView
            root.requireChild(R.id.tvProTitle) as TextView
            SelectEnhanceModeDialogBinding(root as ScrollView, close, selectedImage, layoutFree, layoutPro)
        }
        10 -> { val fr = target as ErrorDialog; val root = fr.layoutInflater.inflate(R.layout.error_popup, null, false); ErrorPopupBinding(root as ConstraintLayout, root.requireChild(R.id.imgMain) as ImageView, root.requireChild(R.id.tvContent) as TextView, root.requireChild(R.id.tvTitle) as TextView, root.requireChild(R.id.vGoSetting) as LinearLayout) }
        11 -> { val fr = target as LoadingDialog; val root = fr.layoutInflater.inflate(R.layout.loading_dialog, null, false); ItemTitleIconBinding(root as ConstraintLayout, root.requireChild(R.id.vContent) as TextView, root.requireChild(R.id.vSpinner) as ImageView) }
        12 -> {
            val fr = target as ConfirmDialog
            val root = fr.layoutInflater.inflate(R.layout.dialog_permission, null, false)
            root.requireChild(R.id.imgPermission) as ImageView
            root.requireChild(R.id.tvPermission) as TextView
            val cancel = root.requireChild(R.id.vCancel) as LinearLayout
            val goSetting = root.requireChild(R.id.vGoSetting) as LinearLayout
            TwoPanelBinding(root as ConstraintLayout, cancel, goSetting)
        }
        13 -> {
            val fr = target as DownloadEnhanceSheet
            val root = fr.layoutInflater.inflate(R.layout.download_enhance_image_selection_dialog, null, false)
            val divider = root.requireChild(R.id.divider)
            val divider2 = root.requireChild(R.id.divider2)
            root.requireChild(R.id.ivBestIcon) as ImageView
            root.requireChild(R.id.ivIcon) as ImageView
            root.requireChild(R.id.ivProBadge) as ImageView
            root.requireChild(R.id.textBestQuality) as TextView
            root.requireChild(R.id.textDescriptionBest) as TextView
            root.requireChild(R.id.textDescriptionFree) as TextView
            root.requireChild(R.id.textFree) as TextView
            root.requireChild(R.id.tvFreeBadge) as TextView
            val sale = root.requireChild(R.id.tvSale) as TextView
            val free = root.requireChild(R.id.vFree) as ConstraintLayout
            val pro = root.requireChild(R.id.vPro) as ConstraintLayout
            DownloadEnhanceImageSelectionDialogBinding(root as ConstraintLayout, divider, divider2, sale, free, pro)
        }
        14 -> { val fr = target as ImagePreviewDialog; val root = fr.layoutInflater.inflate(R.layout.dialog_common, null, false); CommonDialogBinding(root as LinearLayout, root.requireChild(R.id.ivIcon) as ImageView, root.requireChild(R.id.tvContent) as TextView, root.requireChild(R.id.tvTitle) as TextView, root.requireChild(R.id.vPrimary) as AppCompatButton, root.requireChild(R.id.vSecondary) as AppCompatButton) }
        // The click handler is built with the same activity, so the controller and its handler
        // share one owner.
        15 -> { val a = target as NorviTraEditorPreviewActivity; AdjustMenuEpoxyController(a, NorviTraPreviewClickHandler(a, 0)) }
        16 -> { runAction(); Unit }
        17 -> {
            val fr = target as LoadingDialogFragment
            val root = fr.layoutInflater.inflate(R.layout.save_image_success_dialog, null, false)
            val content = root.requireChild(R.id.vContent) as TextView
            root.requireChild(R.id.vSpinner) as ImageView
            TitleBinding(root as ConstraintLayout, content)
        }
        18 -> { runAction(); Unit }
        19 -> { runAction(); Unit }
        20 -> floatValue()
        21 -> { runAction(); Unit }
        22 -> { runAction(); Unit }
        23 -> floatValue()
        // Relay and dispatcher codes select the callback body inside those classes and must match
        // their kinds.
        24 -> FilterMenuEpoxyController().apply { setCallbacks(CallbackRelay(target as FilterMenuView, 23)) }
        25 -> FilterLazyHolder((target as FilterMenuViewModel).filterItems)
        26 -> EditorNavigationEpoxyController().apply { setCallbacks(DispatchingLambda(target as EditorMainBottomNavigationView, 14)) }
        27 -> StickerTabEpoxyController().apply { setCallbacks(CallbackRelay(target as StickerMenuView, 24)) }
        28 -> StickerItemEpoxyController().apply { setCallbacks(DispatchingLambda(target as StickerItemPage, 16)) }
        else -> TextItemEpoxyController().apply { setCallbacks(DispatchingLambda(target as TextItemPage, 18)) }
    }

    fun runAction() {
        when (kind) {
            // Kind 3 only performs the cast, so a wrong target type still throws here.
            3 -> { target as BaseToolActivity }
            // Zoom is set to 4.0 with mode 0 on the slider's zoom engine.
            4 -> { ((target as BeforeAfterImageSlider).binding.zoomLayout as SnapZoomLayout).engine.j(4.0f, 0) }
            5 -> {
                val message = target as SnackMessage
                // The message is closed before its listener is notified, so the listener sees the
                // closed state.
                message.close()
                message.closeListener?.onClosed()
            }
            6 -> {
                val listener = (target as SnapLayerImageView).listener
                // Without a listener there is no fragment to scope the reset, so nothing happens.
                if (listener != null) {
                    val layerListener = listener as LayerTransformListener
                    val fragment = layerListener.fragment
                    fragment.lifecycleScope.launch(block = ResetTransformCoroutine(fragment, layerListener.item, null))
                }
            }
            16 -> { (target as AnimeResultActivity).finish() }
            18 -> { (target as HomeComposeActivity).backToHome() }
            19 -> { val h = target as HomePopupViewModel; h.viewModelScope.launch(block = MarkHomeOnboardingShown(h, null)) }
            21 -> { (target as OnboardingActivity).finish() }
            else -> { val vm = target as SurveyViewModel; vm.viewModelScope.launch(block = ClearSelectionCoroutine(0L, vm, null)); Firebase.analytics.logEvent("ONBOARD_SURVEY_CLICK_SKIP", Bundle()) }
        }
    }

    // Finds a required child view, failing with its resource name when it is missing.
    private fun View.requireChild(id: Int): View =
        ViewBindings.findChildViewById<View>(this, id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
