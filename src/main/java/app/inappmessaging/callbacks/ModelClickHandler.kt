/*
 * Routes several callback interfaces through one class: the integer tag picks the branch that
 * runs, and first and second hold the two captured values that each branch casts to its own types.
 * apply either sends a blocking FetchEligibleCampaigns request and clamps the expiration it
 * returns, or adds one to a rate-limit counter. onClick sends Epoxy model clicks to controller
 * helpers or applies a restyle effect. f reads the "data" entry of a result Bundle, then records
 * fetch metadata or drives a realtime config connection, and run stores a rate limit. Each tag
 * must come with first and second of the types its branch expects, or the casts throw
 * ClassCastException when the callback fires.
 */
package app.inappmessaging.callbacks

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.g1_2

import bundles.BundleHelpers
import checks.Require

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.developers.mobile.targeting.proto.ClientSignalsProto.ClientSignals
import com.google.firebase.inappmessaging.internal.RateLimitProto.Counter
import com.google.firebase.inappmessaging.internal.RateLimitProto.RateLimit
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse

import configerrors.ConfigServerException
import configerrors.ThrottledException
import configsync.ConfigFetchHandler
import configsync.ConfigMetadataClient
import configsync.ConfigRealtimeClient

import galleryui.GalleryCategory

import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import lang.ValuePair
import limits.LimitInfo
import listutils.ListHelpers

import profileui.ProfileColorItemModel
import profileui.ProfileColorItemView

import reactive.Action
import reactive.ValueFunction

import requests.RequestTracker

import restyling.ApplyStyleTask

import rpc.RpcCallOptions
import rpc.RpcChannel
import rpc.RpcDeadline
import rpc.RpcMethodDescriptor
import rpc.RpcMethodType
import rpcproto.ProtoMarshaller

import runtime.Launchers
import runtime.RpcCalls
import runtime.StubType
import runtime.ThreadlessExecutor

import scopes.Scopes

import serving.InAppMessagingServingGrpc

import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabModel
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabView
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemModel
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemView
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorEpoxyController
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorItemView
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorItemViewModel_
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemEpoxyController
import ixvelio.app.remove.screen.photoeditor.text.pager.TextStyleItemModel
import ixvelio.app.remove.screen.photoeditor.text.pager.TextStyleItemView
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoColorEpoxyController
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoRatioEpoxyController
import ixvelio.app.remove.screen.profilephoto.ProfileRatioItemModel
import ixvelio.app.remove.screen.profilephoto.ProfileRatioItemView
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.BackgroundItemView
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.ColorItemModel
import ixvelio.app.remove.melvovan.customview.ColorItemView
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.StartGenerationTask
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.BackgroundLayerItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.BackgroundLayerItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.ImageLayerItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.ImageLayerItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.TextLayerItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.TextLayerItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryCategoryController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryCategoryItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryCategoryItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoItemView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabItemView

import streams.Streams

import templatesheet.TemplateRatioSheet

import textutils.TextHelpers

import tracking.Analytics

/**
 * tag selects the branch in apply, onClick, f and then; run reads no tag. Because first and second
 * are untyped, a tag paired with the wrong values is only caught by a failed cast when the
 * callback runs, not when the handler is built.
 */
class ModelClickHandler(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : ValueFunction<Any?, Any?>, Action,
    Continuation<Any?, Any?>, OnModelClickListener<EpoxyModel<*>, Any?>, g1_2 {

    /**
     * Called only from then under tag 3. It removes the app id held in second from the tracker's
     * pendingRequests while holding the tracker's monitor, so it cannot interleave with other code
     * that locks the same tracker.
     */
    private fun removeEntry(task: Task<*>) {
        val tracker = first as RequestTracker
        val appId = second as String
        synchronized(tracker) { tracker.pendingRequests.remove(appId) }
    }

    /**
     * Tag 0 turns an installation id result into a campaign fetch response. Every other tag treats
     * t as a Counter and returns a RateLimit with that counter increased. Both paths build new
     * protobuf messages through builders rather than changing the messages they were given.
     */
    override fun apply(t: Any?): Any? {
        when (tag) {
            0 -> {
                val campaignFetcher = first as CampaignFetcher
                val impressions = second as CampaignImpressionList
                // t is the result of the previous step. Its installationId and tokenResult.token
                // become the app instance id and its token in ClientAppInfo below.
                val clientAppInfo = t as InstallationIdResult
                val apiClient = campaignFetcher.apiClient
                val providerInstaller = apiClient.providerInstaller
                try {
                    // Tries to update the security provider before the network call. Both Play
                    // services exceptions are only printed, so the fetch still goes ahead with
                    // whatever provider is already installed.
                    ProviderInstaller.installIfNeeded(providerInstaller.context)
                } catch (ex: GooglePlayServicesNotAvailableException) {
                    ex.printStackTrace()
                } catch (ex: GooglePlayServicesRepairableException) {
                    ex.printStackTrace()
                }
                val grpcClient = apiClient.grpcClientProvider.get() as GrpcClient
                val requestBuilder =
                    FetchEligibleCampaignsRequest.newBuilder()
                val firebaseApp = apiClient.firebaseApp
                firebaseApp.checkNotDeleted()
                // gcmSenderId is sent as the project number. The campaigns listed in the
                // impressions are passed as already seen.
                requestBuilder.setProjectNumber(firebaseApp.options.gcmSenderId)
                requestBuilder.addAllAlreadySeenCampaigns(impressions.alreadySeenCampaignsList)
                val clientSignals =
                    ClientSignals.newBuilder()
                // Client signals hold the API level as a decimal string (for example "33"), the
                // default Locale's toString (such as "en_US") and the default time zone id (such
                // as "Europe/Paris").
                clientSignals.setPlatformVersion(Build.VERSION.SDK_INT.toString())
                clientSignals.setLanguageCode(Locale.getDefault().toString())
                clientSignals.setTimeZone(TimeZone.getDefault().id)
                val context: Context = apiClient.context
                // appVersion stays null when the package lookup throws NameNotFoundException.
                var appVersion: String? = null
                try {
                    val pInfo =
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    appVersion = pInfo.versionName
                } catch (ex: PackageManager.NameNotFoundException) {
                    ex.message
                }
                // TextUtils.isEmpty is true for both null and "", so in either case the app
                // version field is left unset. Protobuf builder setters reject a null value.
                if (!TextUtils.isEmpty(appVersion)) {
                    clientSignals.setAppVersion(appVersion)
                }
                requestBuilder.setClientSignals(clientSignals.build())
                val appInfo = ClientAppInfo.newBuilder()
                val firebaseApp2 = apiClient.firebaseApp
                firebaseApp2.checkNotDeleted()
                appInfo.setGmpAppId(firebaseApp2.options.applicationId)
                appInfo.setAppInstanceId(clientAppInfo.installationId)
                appInfo.setAppInstanceIdToken(clientAppInfo.tokenResult.token)
                requestBuilder.setRequestingClientApp(appInfo.build())
                val request = requestBuilder.build()

                // The stub's a and b are cast to the channel and the base call options for this
                // request.
                val stub = grpcClient.stub
                val unit = TimeUnit.MILLISECONDS
                val channel = stub.a as RpcChannel
                val callOptions = stub.b as RpcCallOptions
                if (unit == null) {
                    throw NullPointerException("units")
                }
                // 30000 ms converted to nanoseconds gives 30 000 000 000 ns. The deadline is set
                // on options rebuilt from the stub's options through the builder.
                val deadline = RpcDeadline(unit.toNanos(30000L))
                val deadlineBuilder = RpcCallOptions.toBuilder(callOptions)
                deadlineBuilder.deadline = deadline
                val deadlineOptions = RpcCallOptions(deadlineBuilder)
                Require.notNull(channel, "channel")
                // Lazy creation with a double check. The unlocked read skips locking once the
                // descriptor exists. The second read inside the lock on the class stops two
                // threads from both building it and overwriting each other's descriptor.
                var method = InAppMessagingServingGrpc.fetchEligibleCampaignsMethod
                if (method == null) {
                    synchronized(InAppMessagingServingGrpc::class.java) {
                        method = InAppMessagingServingGrpc.fetchEligibleCampaignsMethod
                        if (method == null) {
                            val methodName = RpcMethodDescriptor.generateFullMethodName(
                                "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                "FetchEligibleCampaigns"
                            )
                            val requestMarshaller =
                                ProtoMarshaller(FetchEligibleCampaignsRequest.getDefaultInstance())
                            val responseMarshaller =
                                ProtoMarshaller(FetchEligibleCampaignsResponse.getDefaultInstance())
                            // Describes a unary method whose request and response are converted by
                            // protobuf marshallers seeded with each message's default instance.
                            // The trailing null and the three booleans are passed as they stand.
                            method = RpcMethodDescriptor(
                                RpcMethodType.UNARY, methodName, requestMarshaller, responseMarshaller,
                                null, false, false, true
                            )
                            InAppMessagingServingGrpc.fetchEligibleCampaignsMethod = method
                        }
                    }
                }

                // Blocking unary call: the response is driven by an executor on the calling thread.
                val executor = ThreadlessExecutor()
                // The options are tagged with the BLOCKING stub type and given the threadless
                // executor. The call's events are queued on that executor, and they only run when
                // this thread drains it in the loop below.
                val blockingBuilder = RpcCallOptions.toBuilder(
                    deadlineOptions.withOption(RpcCalls.stubTypeKey, StubType.BLOCKING)
                )
                blockingBuilder.executor = executor
                val call = channel.newCall(method, RpcCallOptions(blockingBuilder))
                var interrupted = false
                val result = try {
                    val future = RpcCalls.futureUnaryCall(call, request)
                    // Drains queued events until the future completes. An interrupt cancels the
                    // call with the interrupt as its cause but keeps looping, so the loop still
                    // ends once cancellation completes the future.
                    while (!future.isDone) {
                        try {
                            executor.waitAndDrain()
                        } catch (ex: InterruptedException) {
                            interrupted = true
                            call.cancel("Thread interrupted", ex)
                        }
                    }
                    // getUnchecked yields the response or surfaces its failure. A RuntimeException
                    // or Error raised anywhere in the try cancels the call, and whatever
                    // cancelThrow returns is thrown.
                    executor.shutdown()
                    RpcCalls.getUnchecked(future)
                } catch (ex: RuntimeException) {
                    throw RpcCalls.cancelThrow(call, ex)
                } catch (ex: Error) {
                    throw RpcCalls.cancelThrow(call, ex)
                } finally {
                    // Restores the interrupt flag that the inner catch consumed, so callers higher
                    // up still see the interruption whether the call succeeded or threw.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                val response = result as FetchEligibleCampaignsResponse

                // Accept the server expiration only if it lies between one minute and three days ahead.
                val expirationEpochTimestampMillis = response.expirationEpochTimestampMillis
                val currentTimeMillis = System.currentTimeMillis()
                // Each bound reads the clock again. Example with now = 1 000 000 ms: an expiration
                // from 1 060 000 to 260 200 000 ms is returned unchanged. Anything outside that
                // range, including 0 when the field is unset, falls through and is replaced.
                if (expirationEpochTimestampMillis >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                    val expirationEpochTimestampMillis1 = response.expirationEpochTimestampMillis
                    val currentTimeMillis1 = System.currentTimeMillis()
                    if (expirationEpochTimestampMillis1 <= TimeUnit.DAYS.toMillis(3L) + currentTimeMillis1) {
                        return response
                    }
                }
                // An out-of-range expiration becomes now plus one day (86 400 000 ms). With now =
                // 1 000 000, the stored expiration is 87 400 000.
                val responseBuilder = response.toBuilder()
                val currentTimeMillis2 = System.currentTimeMillis()
                responseBuilder.setExpirationEpochTimestampMillis(TimeUnit.DAYS.toMillis(1L) + currentTimeMillis2)
                return responseBuilder.build() as FetchEligibleCampaignsResponse
            }
            else -> {
                // first is the current RateLimit, second says which limiter to count, and t is
                // that limiter's current Counter.
                val rateLimit = first as RateLimit
                val limitInfo = second as LimitInfo
                val counter = t as Counter

                val mutableCounter =
                    Counter.newBuilder(counter)
                // Starts from the given counter's fields and replaces only value, so value 4
                // becomes 5. A value at Long.MAX_VALUE wraps to Long.MIN_VALUE.
                mutableCounter.clearValue()
                mutableCounter.setValue(counter.value + 1L)

                val newCounter = mutableCounter.build() as Counter
                val mutableRateLimit =
                    RateLimit.newBuilder(rateLimit)
                // putLimits on a protobuf map replaces any entry already stored under limiterKey.
                // Counters for other keys in the RateLimit are kept as they were.
                mutableRateLimit.putLimits(limitInfo.limiterKey, newCounter)
                return mutableRateLimit.build() as RateLimit
            }
        }
    }

    /**
     * Most tags hand the click to a static helper on the controller in first, passing the item in
     * second plus the clicked model, its view, the clicked view and the adapter position. Tag 15
     * handles the restyle list itself. Any tag not listed here, including tags meant for the other
     * methods, falls into the TabEpoxyController branch.
     */
    override fun onClick(model: EpoxyModel<*>?, parentView: Any?, clickedView: View?, position: Int) {
        when (tag) {
            8 -> {
                StickerTabEpoxyController.exposeSticker(
                    first as StickerTabEpoxyController,
                    second as StickerTab,
                    model as StickerTabModel,
                    parentView as StickerTabView,
                    clickedView,
                    position
                )
            }

            9 -> {
                StickerItemEpoxyController.exposeSticker(
                    first as StickerItemEpoxyController,
                    second as StickerItem,
                    model as StickerItemModel,
                    parentView as StickerItemView,
                    clickedView, position
                )
            }

            10 -> {
                TextColorEpoxyController.bindSticker(
                    first as TextColorEpoxyController,
                    second as String,
                    model as TextColorItemViewModel_,
                    parentView as TextColorItemView,
                    clickedView, position
                )
            }

            11 -> {
                TextItemEpoxyController.bindSticker(
                    first as TextItemEpoxyController,
                    second as TextStyleBuilder,
                    model as TextStyleItemModel,
                    parentView as TextStyleItemView,
                    clickedView, position
                )
            }

            12 -> {
                ProfilePhotoColorEpoxyController.bindSticker(
                    first as ProfilePhotoColorEpoxyController,
                    second as String,
                    model as ProfileColorItemModel,
                    parentView as ProfileColorItemView,
                    clickedView, position
                )
            }

            13 -> {
                ProfilePhotoRatioEpoxyController.bindSticker(
                    first as ProfilePhotoRatioEpoxyController,
                    second as ProfilePhotoConfig.ProfilePhotoRatio,
                    model as ProfileRatioItemModel,
                    parentView as ProfileRatioItemView,
                    clickedView, position
                )
            }

            14 -> {
                BackgroundSelectionController.backgroundCheck(
                    first as BackgroundSelectionController,
                    second as String,
                    model as BackgroundItemModel,
                    parentView as BackgroundItemView,
                    clickedView, position
                )
            }

            15 -> {
                val list = first as List<*>
                val restyleActivity = second as RestyleActivity

                // position indexes the list after ListHelpers.toList, so it must lie within that
                // list. A null styleId is logged as the empty string.
                val styleId = (ListHelpers.toList(list)[position] as Effect).styleId
                val s = styleId ?: ""
                val bundle = Bundle()
                bundle.putAll(BundleHelpers.bundleOf(ValuePair("style_id", s)))
                // The click is passed to zzy under EDITOR_RESTYLE_CLICK_STYLE, with the id under
                // style_id, before the style is applied.
                Analytics.instance().client.zzy("EDITOR_RESTYLE_CLICK_STYLE", bundle)
                val viewModel = restyleActivity.viewModel
                // The list is converted and indexed a second time rather than reusing styleId.
                // Both reads give the same effect as long as the list does not change between
                // them, and a null id again becomes "".
                val styleId1 = (ListHelpers.toList(list)[position] as Effect).styleId
                val s1 = styleId1 ?: ""
                // ApplyStyleTask is launched in the scope taken from the activity's view model.
                // The null, 0 and 3 arguments are passed as they stand.
                Launchers.launch(
                    Scopes.viewModelScope(viewModel),
                    null,
                    0,
                    ApplyStyleTask(viewModel, s1, null),
                    3
                )
            }

            16 -> {
                ColorEpoxyController.bindSticker(
                    first as ColorEpoxyController,
                    second as String,
                    model as ColorItemModel,
                    parentView as ColorItemView,
                    clickedView, position
                )
            }

            19 -> {
                EditorMainMenuEpoxyController.buildTextLayerItem(
                    first as EditorMainMenuEpoxyController,
                    second as EditorMenuTextItem,
                    model as TextLayerItemModel,
                    parentView as TextLayerItemView, clickedView, position
                )
            }

            20 -> {
                EditorMainMenuEpoxyController.buildImageLayerItem(
                    first as EditorMainMenuEpoxyController,
                    second as EditorMenuImageItem,
                    model as ImageLayerItemModel,
                    parentView as ImageLayerItemView, clickedView, position
                )
            }

            21 -> {
                EditorMainMenuEpoxyController.buildBackgroundLayerItem(
                    first as EditorMainMenuEpoxyController,
                    second as EditorMenuBackgroundItem,
                    model as BackgroundLayerItemModel,
                    parentView as BackgroundLayerItemView, clickedView, position
                )
            }

            22 -> {
                GalleryCategoryController.buildGalleryListItem(
                    first as GalleryCategoryController,
                    second as GalleryCategory,
                    model as GalleryCategoryItemModel,
                    parentView as GalleryCategoryItemView, clickedView, position
                )
            }

            23 -> {
                StockCollectionController.buildCollection(
                    first as StockCollectionController,
                    second as StockCollectionItem,
                    model as StockCollectionItemModel,
                    parentView as StockCollectionItemView, clickedView, position
                )
            }

            24 -> {
                StockPhotoController.buildStockPhoto(
                    first as StockPhotoController,
                    second as StockPhotoItem,
                    model as StockPhotoItemModel,
                    parentView as StockPhotoItemView, clickedView, position
                )
            }

            else -> {
                TabEpoxyController.buildTabItem(
                    first as TabEpoxyController,
                    second as TabItem,
                    model as TabItemModel,
                    parentView as TabItemView, clickedView, position
                )
            }
        }
    }

    /**
     * requestKey is never read, so the tag alone decides how the Bundle's "data" entry is read. It
     * is a Boolean for tag 17, a TextItem for tag 18 and an AspectRatio for every other tag.
     */
    override fun f(result: Bundle, requestKey: String) {
        when (tag) {

            17 -> {
                val backgroundGenerationActivity = first as BackgroundGenerationActivity

                val template = second as Template
                val bundle = result

                // A missing "data" key reads as false, so generation starts only when the result
                // explicitly carries true.
                val data = bundle.getBoolean("data", false)

                if (data) {
                    // StartGenerationTask runs in the activity's lifecycle scope and receives the
                    // template captured in second.
                    Launchers.launch(
                        Scopes.lifecycleScope(backgroundGenerationActivity),
                        null,
                        0,
                        StartGenerationTask(backgroundGenerationActivity, template, null),
                        3
                    )
                }
            }


            18 -> {
                val item = first as EditorMenuTextItem?
                val activity = second as LayerEditorActivity

                val resultData = result
                val parcelable = resultData.getParcelable<TextItem>("data")
                // Does nothing when no TextItem came back or it equals the layer's current text
                // item. Blank text removes the existing layer, or does nothing when first is null.
                // Non-blank text updates the existing layer. When first is null, non-blank text
                // adds a new layer.
                if (parcelable != null && parcelable != item?.textItem) {
                    if (TextHelpers.isBlank(parcelable.text)) {
                        if (item != null) {
                            activity.removeLayer(item, true)
                        }
                    } else if (item != null) {
                        // The layer is looked up again by its id and must still be an
                        // EditorMenuTextItem. If it is missing or is now another kind of layer,
                        // the edit is dropped.
                        val layer = activity.findLayer(item.layerId)
                        val item1 = if (layer is EditorMenuTextItem) layer else null
                        if (item1 != null) {
                            val aspectRatio = activity.aspectRatio
                            // Only imageWidth and aspectWidth are taken from the transformInfo of
                            // c_2.J's result. Every other transformInfo field of the existing
                            // layer is kept by copy.
                            val item2 = com.bumptech.glide.c_2.J(activity, parcelable, aspectRatio, item1.layerId)
                            activity.updateLayer(
                                item1,
                                item1.copy(
                                    textItem = parcelable,
                                    transformInfo = item1.transformInfo.copy(
                                        imageWidth = item2.transformInfo.imageWidth,
                                        aspectWidth = item2.transformInfo.aspectWidth
                                    )
                                ),
                                true
                            )
                        }
                    } else {
                        val aspectRatio = activity.aspectRatio
                        // A new text layer gets its id from View.generateViewId, which does not
                        // return the same value twice within the process.
                        activity.addLayer(
                            com.bumptech.glide.c_2.J(activity, parcelable, aspectRatio, View.generateViewId()),
                            true,
                            true
                        )
                    }
                }
            }
            else -> {
                val sheet = first as TemplateRatioSheet
                val template = second as Template
                val aspectRatio = result.getParcelable<AspectRatio>("data")
                // A null AspectRatio leaves the template untouched. Otherwise the template is
                // copied with only aspectRatio changed, and the copy is passed to applyTemplate.
                if (aspectRatio != null) {
                    TemplateRatioSheet.applyTemplate(sheet, template.copy(aspectRatio = aspectRatio))
                }
            }
        }
    }


    /**
     * Never checks tag. It always replaces the client's cachedRateLimits with a single-value
     * stream holding the RateLimit in second.
     */
    override fun run() {
        val rateLimiterClient = first as RateLimiterClient
        val refreshCondition = second as RateLimit
        rateLimiterClient.cachedRateLimits = Streams.just(refreshCondition)
    }

    /**
     * Tags 3 and 4 return the incoming task after their side effects, so its result or failure
     * passes through unchanged. Tag 5 returns the task from fetchIfCacheExpired. Every other tag
     * manages a realtime connection and returns a completed task of null, except when a non-IO
     * Throwable is rethrown.
     */
    override fun then(task: Task<Any?>): Any? {
        when (tag) {
            3 -> {
                removeEntry(task)
                return task
            }

            4 -> {
                val fetchHandler = first as ConfigFetchHandler
                val fetchTime = second as Date

                // last_fetch_status is written as -1 on success, together with the fetch time in
                // ms. ThrottledException writes 2, any other exception writes 1, and a failed task
                // with no exception writes nothing. Every write holds metadataClient.lock, and
                // SharedPreferences.apply updates memory at once and saves to disk in the
                // background.
                if (task.isSuccessful) {
                    val metadataClient = fetchHandler.metadataClient
                    synchronized(metadataClient.lock) {
                        metadataClient.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is ThrottledException) {
                            val metadataClient = fetchHandler.metadataClient
                            synchronized(metadataClient.lock) {
                                metadataClient.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadataClient = fetchHandler.metadataClient
                            synchronized(metadataClient.lock) {
                                metadataClient.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }

            5 -> {
                val fetchHandler = first as ConfigFetchHandler
                // Passes 0L, the incoming task and the String map in second. The task returned by
                // fetchIfCacheExpired becomes this continuation's result.
                return fetchHandler.fetchIfCacheExpired(0L, task, second as Map<String, String>)
            }
            else -> {
                val realtimeClient = first as ConfigRealtimeClient
                // second is the task that opened the HTTP connection. The task parameter is not
                // read in this branch.
                val response = second as Task<HttpURLConnection>
                var httpURLConnection: HttpURLConnection? = null
                // statusCode stays null if the failure happens before a response code is read. The
                // handlers below treat null the same as a retryable status.
                var statusCode: Int? = null
                try {
                    if (!response.isSuccessful) {
                        // A failed connection task is rethrown as an IOException, so it takes the
                        // same cleanup path as a network error.
                        throw IOException(response.exception)
                    }
                    synchronized(realtimeClient) { realtimeClient.isConnectionRunning = true }
                    httpURLConnection = response.result
                    statusCode = httpURLConnection!!.responseCode
                    // On 200 the retry budget goes back to 8 and the backoff metadata is cleared
                    // before listening starts. The cleanup after the try runs only once
                    // listenForNotifications returns.
                    if (statusCode == 200) {
                        synchronized(realtimeClient) { realtimeClient.retriesRemaining = 8 }
                        realtimeClient.metadataClient.setBackoffMetadata(0, ConfigMetadataClient.noBackoffTime)
                        realtimeClient.startAutoFetch(httpURLConnection).listenForNotifications()
                    }
                } catch (exception: IOException) {
                    // For IOException the connection is closed and the running flag cleared. A
                    // failure is recorded when the status is unknown or retryable. The connection
                    // is retried in those cases and also after a 200. Any other status is reported
                    // as a non-retryable failure. The method then returns a completed task of null
                    // instead of failing.
                    ConfigRealtimeClient.closeConnection(httpURLConnection)
                    synchronized(realtimeClient) { realtimeClient.isConnectionRunning = false }
                    val shouldThrottle =
                        statusCode == null || ConfigRealtimeClient.isStatusCodeRetryable(statusCode)
                    if (shouldThrottle) {
                        realtimeClient.recordFailedConnection(Date(realtimeClient.clock.currentTimeMillis()))
                    }
                    if (shouldThrottle || statusCode == 200) {
                        realtimeClient.retryConnection()
                    } else {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            statusCode
                        )
                        // For 403 the message is parsed from the connection's error stream. Other
                        // codes use the formatted text, so 404 gives "...HTTP status code: 404".
                        val errorMessage = if (statusCode == 403)
                            ConfigRealtimeClient.parseForbiddenErrorMessage(httpURLConnection!!.errorStream)
                        else message
                        ConfigServerException(statusCode!!, errorMessage, 0)
                        realtimeClient.reportNonRetryableFailure()
                    }
                    return Tasks.forResult(null)
                } catch (exception: Throwable) {
                    // Any other Throwable gets the same cleanup and the same retry-or-report
                    // choice, but it is rethrown afterwards instead of producing a result.
                    ConfigRealtimeClient.closeConnection(httpURLConnection)
                    synchronized(realtimeClient) { realtimeClient.isConnectionRunning = false }
                    val shouldThrottle =
                        statusCode == null || ConfigRealtimeClient.isStatusCodeRetryable(statusCode)
                    if (shouldThrottle) {
                        realtimeClient.recordFailedConnection(Date(realtimeClient.clock.currentTimeMillis()))
                    }
                    if (!shouldThrottle && statusCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            statusCode
                        )
                        val errorMessage = if (statusCode == 403)
                            ConfigRealtimeClient.parseForbiddenErrorMessage(httpURLConnection!!.errorStream)
                        else message
                        ConfigServerException(statusCode!!, errorMessage, 0)
                        realtimeClient.reportNonRetryableFailure()
                    } else {
                        realtimeClient.retryConnection()
                    }
                    throw exception
                }
                // Reached when a non-200 response skips listening, or when listening returns
                // normally. statusCode is non-null here because responseCode was read. A retryable
                // code records a failure and retries.
                ConfigRealtimeClient.closeConnection(httpURLConnection)
                synchronized(realtimeClient) { realtimeClient.isConnectionRunning = false }
                val retryable = ConfigRealtimeClient.isStatusCodeRetryable(statusCode)
                if (retryable) {
                    realtimeClient.recordFailedConnection(Date(realtimeClient.clock.currentTimeMillis()))
                }
                // A 200 that ends normally always reaches retryConnection: if it is not retryable,
                // the status check skips this block. A non-retryable, non-200 code such as 404 is
                // reported and the connection is not retried.
                if (!retryable && statusCode != 200) {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        statusCode
                    )
                    val errorMessage = if (statusCode == 403)
                        ConfigRealtimeClient.parseForbiddenErrorMessage(httpURLConnection!!.errorStream)
                    else message
                    ConfigServerException(statusCode!!, errorMessage, 0)
                    realtimeClient.reportNonRetryableFailure()
                    return Tasks.forResult(null)
                }
                realtimeClient.retryConnection()
                return Tasks.forResult(null)
            }
        }
    }
}
