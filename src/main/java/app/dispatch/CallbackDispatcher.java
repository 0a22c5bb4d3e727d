/*
 * Routes callbacks from many stream, task, listener and click interfaces into one object. The kind
 * number given at construction picks the behaviour. Each handler casts target to the type its kind
 * expects, so a kind paired with the wrong target or handed to the wrong interface fails with
 * ClassCastException at call time. Stream and task handlers cover showing campaigns, collecting
 * trigger event names, tracking test devices, checking cache freshness, rate limits, encoding
 * session events and registration replies. UI handlers react to activity results and list item
 * clicks. An instance holds no state besides kind and target.
 */
package app.dispatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.airbnb.epoxy.d1_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.vungle.ads.i1_2;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsHolder;
import app.binding.EditorBinding;
import app.binding.EnhanceActivityBinding;
import bundles.CollectionUtils;
import callbacks.Function0;
import callbacks.Function1;
import coroutines.CoroutineLauncher;
import dispatchers.CoroutineDispatchers;
import app.enhance.EnhancePopupDialog;
import app.enhance2.EnhanceImageJob;
import app.enhance2.EnhanceViewModel;
import app.gallery.models.AlbumEpoxyModel;
import app.gallery.models.CategoryViewHolder;
import app.home.popup.HomepageNavigator;
import intrinsics.Intrinsics;
import intrinsics.Pair;
import app.removebg.editor.EditorCallback;
import app.popup.SavedImageDialogFragment;
import scopes.ScopeUtils;
import servicemodels.ServiceItem;

import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.AlbumPickerController;
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController;
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemView;
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemViewModel;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemModel;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundItemView;
import ixvelio.app.remove.screen.skywizard.SkyBackgroundSelectionController;

public final class CallbackDispatcher implements reactive.ItemConsumer, reactive.ItemMapper, deferred.ProviderHandler, reactive.ItemFilter, streams.EmitterSource, Continuation, SuccessContinuation, transport.PayloadTransformer, com.vungle.ads.internal.b0_2, d1_2, androidx.activity.result.a_2, listeners.ResultListener {
    /**
     * Picks the branch inside each handler; a kind with no case of its own goes to that handler's
     * default branch, so kind 5 reaching apply runs the session-event encoder.
     */
    public final int kind;
    /**
     * The receiver the chosen branch acts on; its runtime type must match what that branch casts
     * it to.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only dereferences the holder's source, so a null source throws NullPointerException at
     * subscription.
     */
    @Override
    public final void subscribe(streamops.StreamEmitter emitter) {
        ((components.ComponentHolder) this.target).source.getClass();
    }

    /**
     * Kinds 0 to 3 have their own branch; any other kind treats target as a campaign and the item
     * as a Boolean.
     */
    @Override
    public final void accept(Object t) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MessageDisplayController this$0 = (MessageDisplayController) target;
                inappdisplay.DisplayEvent displayEvent = (inappdisplay.DisplayEvent) t;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = this$0.display;
                // The display is assigned from outside and may still be null; an event arriving
                // before that is dropped, not queued.
                if (firebaseInAppMessagingDisplay != null) {
                    inappdisplay.MessageData impressionDetails = displayEvent.message;
                    String campaignRenderErrorName = displayEvent.eventName;
                    // Each shown message gets its own callbacks object, built from the shared
                    // display dependencies plus this event's message and name.
                    firebaseInAppMessagingDisplay.displayMessage(impressionDetails, new messaging.MessageCallbacks(
                        this$0.content.impressionStore,
                        this$0.content.clock,
                        this$0.content.schedulers,
                        this$0.content.rateLimiter,
                        this$0.content.campaignCache,
                        this$0.content.foregroundRateLimit,
                        this$0.content.metricsLogger,
                        this$0.content.dataCollection,
                        impressionDetails,
                        campaignRenderErrorName
                    ));
                }
                return;

            // Target is a task source that the first item completes.
            case 1:
                ((TaskCompletionSource) target).setResult(t);
                return;

            case 2:
                // Collects every trigger event name across the fetched campaigns and passes them
                // on as one set.
                inapp.EventTriggerSync this$02 = (inapp.EventTriggerSync) target;
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) t;
                this$02.getClass();
                // The set removes duplicates: two campaigns both triggered by "purchase" plus one
                // with an empty event name yield just {"purchase"}.
                HashSet hashSet = new HashSet();
                Iterator<CampaignProto$ThickContent> it = fetchEligibleCampaignsResponse.getMessagesList().iterator();
                while (it.hasNext()) {
                    Iterator<CommonTypesProto$TriggeringCondition> it2 = it.next().getTriggeringConditionsList().iterator();
                    while (it2.hasNext()) {
                        CommonTypesProto$TriggeringCondition next = it2.next();
                        // TextUtils.isEmpty treats null and "" alike, so conditions without a
                        // usable event name are skipped.
                        if (!TextUtils.isEmpty(next.getEvent().getName())) {
                            hashSet.add(next.getEvent().getName());
                        }
                    }
                }
                hashSet.size();
                hashSet.toString();
                // The listener gets the whole set once per response, even when it is empty.
                this$02.listener.onEventNames(hashSet);
                return;

            case 3:
                // Updates the fresh-install counter and the test-device flag from each fetched
                // response.
                inapp.TestDeviceTracker this$03 = (inapp.TestDeviceTracker) target;
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse2 = (FetchEligibleCampaignsResponse) t;
                // Once isTestDevice is set, later responses do nothing here.
                if (!this$03.isTestDevice) {
                    boolean freshInstall = this$03.isFreshInstall;
                    inapp.FlagStore callback = this$03.flags;
                    // While the install counts as fresh, each response bumps fetchCount; when the
                    // count goes from 4 to 5 the flag is cleared in memory and false is written
                    // under fresh_install, so later fetches stop counting.
                    if (freshInstall) {
                        this$03.fetchCount++;
                        if (this$03.fetchCount >= 5) {
                            this$03.isFreshInstall = false;
                            callback.putBoolean("fresh_install", false);
                        }
                    }
                    // The first test campaign found marks the device, writes test_device as true,
                    // and returns without looking at the remaining campaigns.
                    Iterator<CampaignProto$ThickContent> it3 = fetchEligibleCampaignsResponse2.getMessagesList().iterator();
                    while (it3.hasNext()) {
                        if (it3.next().getIsTestCampaign()) {
                            this$03.isTestDevice = true;
                            callback.putBoolean("test_device", true);
                            return;
                        }
                    }
                    return;
                }
                return;

            default:
                CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) target;
                Boolean bool = (Boolean) t;
                if (thickContent.getPayloadCase().equals(campaigns.PayloadType.VANILLA_PAYLOAD)) {
                    String.format("Already impressed campaign %s ? : %s", thickContent.getVanillaPayload().getCampaignName(), bool);
                    return;
                } else if (thickContent.getPayloadCase().equals(campaigns.PayloadType.EXPERIMENTAL_PAYLOAD)) {
                    String.format("Already impressed experiment %s ? : %s", thickContent.getExperimentalPayload().getCampaignName(), bool);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Kind 2 counts a hit against a rate limit; every other kind encodes a session event to bytes.
     */
    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // The updater owns the limiter; the incoming value names which limit to increment.
                inapp.RateLimitUpdater rateLimitUpdater = (inapp.RateLimitUpdater) target;
                RateLimitProto$RateLimit rateLimit = (RateLimitProto$RateLimit) value;
                completables.Completion completion = rateLimitUpdater.limiter.increment(rateLimit);
                inapp.RateLimitAction rateLimitAction = new inapp.RateLimitAction(2, rateLimitUpdater, rateLimit);
                rxutil.EmptyAction emptyAction = rxutil.ObjectHelpers.EMPTY_ACTION;
                // Returns a wrapper around the increment's completion, paired with the shared
                // empty action and a RateLimitAction bound to this updater and limit, rather than
                // the bare completion.
                return new completables.PeekedCompletion(completion, emptyAction, rateLimitAction);
        }
        sessions.SessionEventSerializer serializer = (sessions.SessionEventSerializer) target;
        sessions.SessionEvent sessionEvent = (sessions.SessionEvent) value;
        serializer.getClass();
        // Encodes to a string first, then to bytes in the default charset; each step is checked
        // for null, with the call text as the message.
        String encoded = sessions.SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        byte[] bytes = encoded.getBytes(charsets.CharsetHolder.DEFAULT_CHARSET);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    /**
     * Handles an activity result for one screen per kind. Each branch requires a non-null target
     * and acts only when the result's a field is -1, the value of Android's Activity.RESULT_OK;
     * every other value is ignored.
     */
    @Override
    public final void b(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 14:
                EnhancePopupDialog this$0 = (EnhancePopupDialog) target;
                ActivityResult result = (ActivityResult) value;
                int initialIndex = EnhancePopupDialog.initialIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (result.a == -1) {
                    this$0.getViewModel().refresh();
                    return;
                }
                return;

            case 15:
                AnimeResultActivity this$02 = (AnimeResultActivity) target;
                ActivityResult result2 = (ActivityResult) value;
                int initMarker = AnimeResultActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (result2.a == -1) {
                    this$02.getViewModel().refresh();
                    return;
                }
                return;

            case 17:
                // The returned intent's source extra decides what follows the result.
                EnhanceImageActivity this$03 = (EnhanceImageActivity) target;
                ActivityResult it = (ActivityResult) value;
                int initMarker2 = EnhanceImageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (it.a == -1) {
                    Intent intent = it.b;
                    // A missing intent or a missing source extra gives null and leads straight to
                    // the button click below.
                    String stringExtra = intent != null ? intent.getStringExtra("source") : null;
                    if (stringExtra != null) {
                        // Matches by hash first and confirms with equals, so a string that only
                        // shares a hash still ends up at the button click.
                        int hashCode = stringExtra.hashCode();
                        if (hashCode != -519379633) {
                            if (hashCode == 266935945 && stringExtra.equals("select_enhance_download_popup")) {
                                this$03.getViewModel().onDownloadPopupResult();
                                return;
                            }
                        } else if (stringExtra.equals("image_enhance_more_face_detected")) {
                            EnhanceViewModel viewModel = this$03.getViewModel();
                            viewModel.getClass();
                            // Launches the enhancement job in the view model's scope on the
                            // background dispatcher and returns at once, without waiting for the
                            // job.
                            CoroutineLauncher.launch(ScopeUtils.scopeOf(viewModel), CoroutineDispatchers.BACKGROUND, 0, new EnhanceImageJob(viewModel, 2, true, null), 2);
                            return;
                        }
                    }
                    // Any other source, or none, clicks the action button as if the user had
                    // tapped it; e.g. a source of "other_popup" lands here. Nothing happens if the
                    // binding or the button is null.
                    EnhanceActivityBinding enhanceActivityBinding = this$03.binding;
                    if (enhanceActivityBinding != null) {
                        View actionButton = enhanceActivityBinding.actionButton;
                        if (actionButton != null) {
                            actionButton.performClick();
                        }
                    }
                    return;
                }
                return;

            case 18:
                // Opens the deep link of the use case that the returned intent carries.
                HomepageNavigator homepageNavigator = (HomepageNavigator) target;
                ActivityResult result3 = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(homepageNavigator, "this$0");
                if (result3.a == -1) {
                    Intent data = result3.b;
                    if (data != null) {
                        // A missing intent or extra ends the callback quietly, with no navigation.
                        HomeServiceUseCaseItem parcelableExtra = (HomeServiceUseCaseItem) data.getParcelableExtra("KEY_SERVICE_USE_CASE_ID");
                        if (parcelableExtra != null) {
                            homepageNavigator.openDeepLink(parcelableExtra.getDeepLink());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            case 19:
                EditorActivity this$04 = (EditorActivity) target;
                ActivityResult result4 = (ActivityResult) value;
                int initMarker3 = EditorActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (result4.a == -1) {
                    this$04.launchInScope();
                    return;
                }
                return;

            case 22:
                // Picks up the photo saved to the camera file once the camera returns.
                SimpleImagePickerActivity this$05 = (SimpleImagePickerActivity) target;
                ActivityResult result5 = (ActivityResult) value;
                int initialIndex2 = SimpleImagePickerActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(result5, "result");
                if (result5.a == -1) {
                    // Uses the cameraFile stored on the tool view model; when it is null the
                    // result is ignored.
                    File file = this$05.getToolViewModel().cameraFile;
                    if (file == null) {
                        return;
                    }
                    Uri fromFile = Uri.fromFile(file);
                    if (fromFile != null) {
                        // Passes false as the second argument, then sends IMAGE_PICKER_CAMERA with
                        // an empty bundle through the analytics holder.
                        this$05.onImageSelected(fromFile, false);
                        Bundle bundle = new Bundle();
                        AnalyticsHolder.instance().a.zzy("IMAGE_PICKER_CAMERA", bundle);
                        return;
                    }
                    return;
                }
                return;

            case 23:
                // Runs the pending crop step that was stored before the launch.
                ProfilePhotoActivity this$06 = (ProfilePhotoActivity) target;
                ActivityResult result6 = (ActivityResult) value;
                int defaultValue = ProfilePhotoActivity.defaultValue;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                if (result6.a == -1) {
                    // The cropper runs once and is then cleared, so a later result cannot run it
                    // again; a result other than -1 leaves it pending.
                    Function0 function0 = this$06.photoCropper;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    this$06.photoCropper = null;
                    return;
                }
                return;

            case 25:
                // Applies an edit through the editor view held in controlRowTwo, with an
                // EditorCallback of kind 3 bound back to this fragment.
                RemoveBackgroundMainEditorFragment this$07 = (RemoveBackgroundMainEditorFragment) target;
                ActivityResult activityResult = (ActivityResult) value;
                int defaultFlag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                if (activityResult.a == -1) {
                    EditorBinding editorBinding = this$07.binding;
                    Intrinsics.checkNotNull(editorBinding);
                    ((RemoveBackgroundEditorView) editorBinding.controlRowTwo).applyEdit(new EditorCallback(this$07, 3));
                    return;
                }
                return;

            case 26:
                // Same refresh-on-result pattern as the enhance popup and anime result branches.
                RestorationActivity this$08 = (RestorationActivity) target;
                ActivityResult result7 = (ActivityResult) value;
                int initMarker4 = RestorationActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                if (result7.a == -1) {
                    this$08.getViewModel().refresh();
                    return;
                }
                return;

            default:
                RestyleActivity this$09 = (RestyleActivity) target;
                ActivityResult result8 = (ActivityResult) value;
                int initMarker5 = RestyleActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                if (result8.a == -1) {
                    this$09.getViewModel().refresh();
                    return;
                }
                return;
        }
    }

    /**
     * Decides whether a fetched campaign response is still fresh by comparing the current clock
     * time with an expiry.
     */
    @Override
    public final boolean test(Object value) {
        inapp.CampaignCache this$0 = (inapp.CampaignCache) this.target;
        FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) value;
        this$0.getClass();
        long expirationEpochTimestampMillis = fetchEligibleCampaignsResponse.getExpirationEpochTimestampMillis();
        this$0.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // The cache file is read only when the response carries no expiration.
        File file = new File(this$0.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // A non-zero expiration decides alone: with expiration 5,000 ms and now 4,999 ms the
        // response is fresh, and at 5,000 ms it is stale.
        if (expirationEpochTimestampMillis != 0) {
            return currentTimeMillis < expirationEpochTimestampMillis;
        }
        // No cache file yet counts as fresh.
        if (!file.exists()) {
            return true;
        }
        // Otherwise the file stays fresh for one day after its last write: one day is 86,400,000
        // ms, so a file modified at 1,000,000 ms is fresh until now reaches 87,400,000 ms.
        return currentTimeMillis < file.lastModified() + TimeUnit.DAYS.toMillis(1L);
    }

    /**
     * Handles list item clicks. Kinds 21, 24 and the default pass all four arguments to a static
     * handler on the controller; kinds 13 and 28 act on the chosen service inline.
     */
    @Override
    public final void d(com.airbnb.epoxy.i0_2 model, Object itemView, View view, int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 13:
                SavedImageDialogFragment this$0 = (SavedImageDialogFragment) target;
                services.ServiceEpoxyModel holder = (services.ServiceEpoxyModel) model;
                services.ServiceItemView serviceView = (services.ServiceItemView) itemView;
                int defaultValue = SavedImageDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ServiceItem service = holder.getService();
                Function1 function1 = this$0.onServiceChosen;
                // The service-chosen callback is optional; the click event below is sent whether
                // or not it is set.
                if (function1 != null) {
                    function1.invoke(service.name);
                }
                // The bundle carries one pair, the clicked service's name under service_name.
                Pair[] pairArr = new Pair[1];
                String service2 = holder.getService().name;
                Intrinsics.checkNotNullParameter(service2, "service");
                pairArr[0] = new Pair("service_name", service2);
                Bundle bundle = CollectionUtils.toBundle(pairArr);
                AnalyticsHolder.instance().a.zzy("SELECTOR_CLICK_SERVICE", bundle);
                return;

            case 21:
                AlbumPickerController.onAlbumItemClicked((AlbumPickerController) target, (AlbumEpoxyModel) model, (CategoryViewHolder) itemView, view, position);
                return;

            case 24:
                BackgroundSelectionController.onPhotoItemClick((BackgroundSelectionController) target, (PhotoItemViewModel) model, (PhotoItemView) itemView, view, position);
                return;

            case 28:
                ShareImageToIxveLioActivity this$02 = (ShareImageToIxveLioActivity) target;
                services.ServiceEpoxyModel holder2 = (services.ServiceEpoxyModel) model;
                services.ServiceItemView serviceView2 = (services.ServiceItemView) itemView;
                int initMarker = ShareImageToIxveLioActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ServiceItem service3 = holder2.getService();
                Intent intent = this$02.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // The Uri obtained from the launching intent must be non-null; if it is null the
                // check fails before the service opens.
                Uri sharedUri = com.android.billingclient.api.b_2.Q(intent);
                Intrinsics.checkNotNull(sharedUri);
                // Opens the chosen service with that Uri, then sends the click event with the
                // service name.
                this$02.openService(sharedUri, service3.name);
                Pair[] pairArr2 = new Pair[1];
                String service4 = holder2.serviceItem.name;
                Intrinsics.checkNotNullParameter(service4, "service");
                pairArr2[0] = new Pair("service_name", service4);
                Bundle bundle2 = CollectionUtils.toBundle(pairArr2);
                AnalyticsHolder.instance().a.zzy("SHARE_IMAGE_TO_SNAP_CLICK_SERVICE", bundle2);
                return;

            default:
                SkyBackgroundSelectionController.onBackgroundItemClicked((SkyBackgroundSelectionController) target, (SkyBackgroundItemModel) model, (SkyBackgroundItemView) itemView, view, position);
                return;
        }
    }

    /**
     * Reads the provider's value right away and stores it in the slot, replacing whatever the slot
     * held before.
     */
    @Override
    public final void handle(deferred.ValueProvider provider) {
        inapp.ProviderSlot providerSlot = (inapp.ProviderSlot) this.target;
        providerSlot.getClass();
        providerSlot.value = provider.get();
    }

    /**
     * Kind 10 passes the target and view to the static helper on r_2; every other kind passes them
     * to the one on i1_2.
     */
    @Override
    public final void onImpression(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10:
                com.vungle.ads.r_2.e((com.vungle.ads.a0_2) target, view);
                return;
            default:
                i1_2.e((i1_2) target, view);
                return;
        }
    }

    /**
     * Ignores the incoming file data and returns an already completed task holding the target's
     * report result, so the chain goes on with that result.
     */
    @Override
    public final Task then(Object value) {
        reports.ReportResult reportResult = (reports.ReportResult) this.target;
        reports.ReportFileData fileData = (reports.ReportFileData) value;
        int[] ordinalMap = reports.ReportUploader.ORDINAL_MAP;
        return Tasks.forResult(reportResult);
    }

    /**
     * Turns a registration reply bundle into a string result or an IOException.
     */
    @Override
    public final Object then(Task task) throws Exception {
        registration.RegistrationClient registrationClient = (registration.RegistrationClient) this.target;
        registrationClient.getClass();
        // getResult with IOException.class rethrows an IOException failure as it is; other
        // failures come out as a runtime execution exception.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in a fixed order: registration_id, then unregistered, then error. A
        // bundle holding both registration_id and error returns the id, and the error is never
        // read.
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        String string2 = bundle.getString("unregistered");
        if (string2 != null) {
            return string2;
        }
        String string3 = bundle.getString("error");
        // The error value RST becomes INSTANCE_ID_RESET; any other non-null error string becomes
        // the exception message itself.
        if ("RST".equals(string3)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (string3 != null) {
            throw new IOException(string3);
        }
        bundle.toString();
        new Throwable();
        // A bundle with none of the three keys fails the same way as a missing bundle.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
