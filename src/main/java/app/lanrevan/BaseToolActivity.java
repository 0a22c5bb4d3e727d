/*
 * Base activity for the image tools: it opens the image picker for the current tool, routes a
 * picked image or a chosen next tool to the matching tool screen, and shows the shared loading,
 * error, confirm, saved-image and update dialogs. Picker launchers are registered in the
 * constructor. onCreate then starts three collector coroutines, reads the sample-image flag,
 * checks the remote version config to show a forced or optional update dialog or else start a
 * delayed task, and finally calls the onSetupViews and onContentReady hooks. The
 * awaitingPickerResult flag is set by launchFeaturePicker and cleared when the saved-image dialog
 * opens; it gates the tool navigateTo* methods, which handlePickupImageState picks by
 * PickupImageState ordinal. Loading, confirm, network-error and saved-image dialogs are recorded
 * in activeDialogs so dismissAllDialogs can close them, while the alert dialogs from
 * showErrorDialog, handleErrorState and onCreate are not recorded.
 */
package app.lanrevan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvent;
import app.billing.BitmapUtils;
import app.billing.RemoteConfigManager;
import app.popup.PopupActionCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import common.MultiLambda;
import motion.ResultActionLambda;
import app.state.PickupImageState;
import app.popup.AlertDialogFragment;
import app.popup.ConfirmDialogFragment;
import app.popup.ErrorDialog;
import app.popup.LoadingDialog;
import popup.NetworkErrorType;
import app.popup.SavedImageDialogFragment;
import app.popup.SelectTierSheet;
import app.popup.TierSelectCallback;
import app.util.IxveLioUtils;
import dialog.DialogHelper;
import app.lazyview.SnackConfig;
import app.lazyview.SnackMessage;
import app.lazyview.ToastStyle;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import app.ui.DispatchFunction;
import app.uistate.ErrorPlaceholder;
import app.uistate.ErrorResources;
import app.uistate.ErrorState;
import app.uistate.ErrorType;
import app.uistate.ErrorUiState;
import app.uistate.ServerOutageErrorState;
import app.uistate.UiAction;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.data.VersionConfig;
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.home.HomeComposeActivity;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity;
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity;
import ixvelio.app.remove.screen.restore.RestorationActivity;
import ixvelio.app.remove.screen.restyle.RestyleActivity;
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

/**
 * The tool screens are subclasses, and instanceof checks against them choose the picker launcher,
 * the saved-image tool set and the navigation guards. A new tool screen that gets no branch in
 * those chains falls to the restyle branch in launchFeaturePicker and in the saved-image tool set.
 */
public abstract class BaseToolActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Points at the most recent loading dialog from showLoadingDialog or showLoadingWithTitles; it
     * is not cleared when that dialog is dismissed.
     */
    public LoadingDialog loadingDialog;
    public SavedImageDialogFragment savedImageDialog;
    public ErrorDialog networkErrorDialog;
    public ConfirmDialogFragment confirmDialog;
    /**
     * Read from the ARG_IS_SAMPLE_IMAGE extra in onCreate and written back under the same key by
     * startFeatureActivity, so the flag follows the image from tool to tool; the anime branch does
     * not pass it.
     */
    public boolean isSampleImage;
    /**
     * Set to true only by launchFeaturePicker and to false when the saved-image dialog opens.
     * Every tool navigateTo* method does nothing while it is false, so a pickup state that arrives
     * without a pending pick is ignored.
     */
    public boolean awaitingPickerResult;
    /**
     * Created on first getToolViewModel call through ViewModelInitializer. Mode NONE adds no
     * locking, so the first access must come from a single thread, in practice the main thread
     * that runs the collectors.
     */
    public final Lazy toolViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, 0));
    /**
     * Dialogs shown through this class that dismissAllDialogs must close; it is emptied on each
     * dismissAllDialogs call.
     */
    public final ArrayList<DialogFragment> activeDialogs = new ArrayList<>();

    /**
     * Each launcher is paired with an ImagePickerResultCallback whose index (0 to 5, in field
     * order) tells the callback which tool's picker returned.
     */
    public final ActivityResultLauncher<Intent> removeObjectPicker;
    public final ActivityResultLauncher<Intent> enhancePicker;
    public final ActivityResultLauncher<Intent> editorPicker;
    public final ActivityResultLauncher<Intent> photoPicker;
    public final ActivityResultLauncher<Intent> backgroundPicker;
    public final ActivityResultLauncher<Intent> skyWizardPicker;

    /**
     * Registration must happen before the activity reaches STARTED, which the Activity Result API
     * enforces, so all launchers are created here in the constructor rather than in onCreate.
     */
    public BaseToolActivity() {
        // Index 0 belongs to the remove-object picker, used by launchFeaturePicker for
        // RemoveObjectActivity.
        removeObjectPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickerResultCallback(this, 0));

        enhancePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickerResultCallback(this, 1));

        // Index 2 receives results from both launchEditorPicker and launchRestylePicker, since
        // both launch through editorPicker.
        editorPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickerResultCallback(this, 2));

        photoPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickerResultCallback(this, 3));

        backgroundPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickerResultCallback(this, 4));

        skyWizardPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ImagePickerResultCallback(this, 5));

        // Registered for its callback only; the launcher is not kept.
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ImagePickerResultCallback(this, 6)
        );

    }

    // Each set bit of mask selects the default for one optional argument.
    public static void showConfirmDialogDefaults(
            BaseToolActivity activity,
            String title,
            String message,
            String okText,
            Function0 onOk,
            Function0 onCancel,
            int mask
    ) {
        // Bit 1 blanks the title; bit 2 is not read, so message always passes through. Example:
        // mask 45 (1+4+8+32) gives title "", the common_cancel string, "OK" and no cancel
        // callback.
        String resolvedTitle = (mask & 1) != 0 ? "" : title;
        String cancelText;
        // No cancel text is taken as an argument, so with bit 4 clear the cancel text is null
        // rather than a caller value.
        if ((mask & 4) != 0) {
            cancelText = activity.getString(R.string.common_cancel);
        } else {
            cancelText = null;
        }
        activity.showConfirmDialog(resolvedTitle, message, cancelText, (mask & 8) != 0 ? "OK" : okText,
                onOk, (mask & 32) != 0 ? null : onCancel);
    }

    public static void showLoadingWithoutTitle(
            BaseToolActivity activity
    ) {
        // The empty title turns into an empty title list in showLoadingWithTitle, and nothing is
        // shown while the activity is below STARTED.
        activity.showLoadingIfStarted("");
    }

    // Each set bit of mask selects the default for one optional argument.
    public static void showSavedImageDialogDefaults(
            BaseToolActivity activity,
            SaveImageResult saveImageResult,
            String sessionId,
            String imageId,
            Function2 onToolAction,
            Function0 onAddNewAction,
            int mask
    ) {
        // Bits 2 and 4 drop the ids, which are then logged and passed to the click handlers as
        // empty strings or nulls.
        if ((mask & 2) != 0) {
            sessionId = null;
        }
        if ((mask & 4) != 0) {
            imageId = null;
        }
        // Bit 8 defaults the tool callback to a reference to this activity's onSavedImageAction,
        // taking the save result and a tool name.
        if ((mask & 8) != 0) {
            onToolAction = new SavedImageResultHandler(
                    2,
                    activity,
                    BaseToolActivity.class,
                    "onSavedImageAction",
                    "onSavedImageAction(Lsnapedit/app/remove/data/SaveImageResult;Ljava/lang/String;)V",
                    0
            );
        }
        if ((mask & 16) != 0) {
            onAddNewAction = new SavedImageActions(activity, 0);
        }
        SavedImageActions onGoHome;
        // The go-home action has no parameter: bit 32 set gives the default action, clear gives
        // null, so the home click then has no action to run.
        if ((mask & 32) != 0) {
            onGoHome = new SavedImageActions(activity, 1);
        } else {
            onGoHome = null;
        }
        // Below STARTED the whole call is dropped, with no event logged and no dialog shown, which
        // keeps the fragment from being committed after state may have been saved.
        if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            com.android.billingclient.api.b_2.f0(activity);
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putString("image_id", imageId == null ? "" : imageId);
            // The analytics event carries the session and image ids, with null replaced by an
            // empty string.
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SAVED_IMAGE_LAUNCH", bundle);
            // Clearing the flag here means a later pickup state no longer navigates until
            // launchFeaturePicker runs again.
            activity.awaitingPickerResult = false;
            SavedImageDialogFragment savedImageDialogFragment = new SavedImageDialogFragment();
            // A null save result leaves both the uri and the size computed from it based on null.
            savedImageDialogFragment.savedUri = saveImageResult != null ? saveImageResult.getSavedUri() : null;
            savedImageDialogFragment.imageSize = BitmapUtils.getImageSize(
                    saveImageResult != null ? saveImageResult.getSavedUri() : null);
            // The tool set the dialog offers depends on the concrete screen. Remove-object gives
            // both remove_object and one_touch, and any screen not listed, such as home or
            // restoration, gets restyle.
            savedImageDialogFragment.tools = ((activity instanceof RemoveObjectActivity)
                    ? SetsKt.setOf(new String[]{"remove_object", "one_touch"}) :
                    (activity instanceof EnhanceImageActivity)
                            ? SetsKt.setOf("enhance_image") :
                            (activity instanceof AnimeResultActivity)
                                    ? SetsKt.setOf("anime") :
                                    (activity instanceof RemoveBackgroundActivity)
                                            ? SetsKt.setOf("remove_background") :
                                            (activity instanceof SkyWizardActivity)
                                                    ? SetsKt.setOf("sky_wizard") :
                                                    (activity instanceof EditorActivity)
                                                            ? SetsKt.setOf("editor") :
                                                            (activity instanceof ProfilePhotoActivity)
                                                                    ? SetsKt.setOf("passport_maker") :
                                                                    SetsKt.setOf("restyle")
            );
            activity.savedImageDialog = savedImageDialogFragment;
            savedImageDialogFragment.show(activity.getSupportFragmentManager(), "");
            // The dialog is read back from the field just assigned, so the null checks below
            // always pass; show only queues the fragment, so the callbacks are in place before it
            // is drawn.
            SavedImageDialogFragment dialog = activity.savedImageDialog;
            if (dialog != null) {
                // The tool click gets both the chosen action and the save result, so the action
                // can receive the saved image together with the tool picked.
                dialog.onToolClick = new ActionCallback(9,
                        onToolAction, saveImageResult);
            }
            if (dialog != null) {
                dialog.onAddNewClick =
                        new SavedImageClickTracker(
                                sessionId, imageId, onAddNewAction,
                                0
                        );
            }
            if (dialog != null) {
                // Sharing needs the activity and the save result as well as the ids, unlike the
                // add-new and home handlers.
                dialog.onShareClick = new ResultActionLambda(
                        sessionId, imageId,
                        activity, saveImageResult,
                        3
                );
            }
            if (dialog != null) {
                dialog.onHomeClick =
                        new SavedImageClickTracker(
                                sessionId, imageId, onGoHome,
                                1
                        );
            }
            if (dialog != null) {
                dialog.onCloseClick = new DispatchFunction(
                        sessionId, imageId,
                        activity, 13
                );
            }
            // Recorded so a later dismissAllDialogs, for example from a loading or error dialog,
            // closes the saved-image dialog too.
            activity.activeDialogs.add(dialog);
        }
    }

    /**
     * dismissAllowingStateLoss is used so dismissing after onSaveInstanceState does not throw;
     * null entries are skipped.
     */
    public final void dismissAllDialogs() {
        ArrayList<DialogFragment> dialogs = this.activeDialogs;
        for (DialogFragment dialog : dialogs) {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
        // Clearing after the loop drops the references, so a dialog is dismissed at most once
        // through this list.
        dialogs.clear();
    }

    /**
     * Only the loading dialog is closed; it stays in activeDialogs and in the field, so a later
     * dismissAllDialogs dismisses it again.
     */
    public void dismissLoadingDialog() {
        DialogFragment dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Runs before the picker opens a tool: the loading dialog of the processing step is closed.
     */
    public final void prepareNavigation() {
        dismissLoadingDialog();
    }

    /**
     * Called from onCreate after the three collectors start. A subclass override replaces the
     * LifecycleStartWaiter launch unless it calls super.
     */
    public void loadInitialData() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(),
                CoroutineStart.DEFAULT, new LifecycleStartWaiter(this, null));
    }

    /**
     * Empty hook, called last in onCreate after onSetupViews, once any update dialog has been
     * queued.
     */
    public void onContentReady() {
    }

    public void navigateToAnime() {
        // Each tool method follows this pattern: it runs only while a pick is pending and the
        // current screen is not that tool's own screen, so re-picking inside a tool stays on it.
        // It then reports or starts the tool through handleServiceResult and closes this screen
        // unless it is home.
        if (awaitingPickerResult && !(this instanceof AnimeResultActivity)) {
            handleServiceResult("anime");
            finishIfNotHome();
        }
    }

    public void navigateToRemoveObject() {
        if (awaitingPickerResult && !(this instanceof RemoveObjectActivity)) {
            // The three remove-object variants close every recorded dialog first, unlike the other
            // tools.
            dismissAllDialogs();
            handleServiceResult("remove_object");
            finishIfNotHome();
        }
    }

    public void navigateToEditor() {
        if (awaitingPickerResult && !(this instanceof EditorActivity)) {
            handleServiceResult("editor");
            finishIfNotHome();
        }
    }

    public void navigateToEnhance() {
        if (awaitingPickerResult && !(this instanceof EnhanceImageActivity)) {
            handleServiceResult("enhance_image");
            finishIfNotHome();
        }
    }

    /**
     * The guard checks ProfilePhotoActivity, so a passport request from the passport screen is
     * skipped while one from any other tool proceeds.
     */
    public void navigateToNorviTra() {
        if (awaitingPickerResult && !(this instanceof ProfilePhotoActivity)) {
            handleServiceResult("passport_maker");
            finishIfNotHome();
        }
    }

    public void navigateToRemoveBackground() {
        if (awaitingPickerResult && !(this instanceof RemoveBackgroundActivity)) {
            handleServiceResult("remove_background");
            finishIfNotHome();
        }
    }

    public void navigateToRemoveText() {
        // Guarded on RemoveObjectActivity like remove_object and remove_wire, since all three open
        // that screen in startFeatureActivity.
        if (awaitingPickerResult && !(this instanceof RemoveObjectActivity)) {
            dismissAllDialogs();
            handleServiceResult("remove_text");
            finishIfNotHome();
        }
    }

    public void navigateToRemoveWire() {
        if (awaitingPickerResult && !(this instanceof RemoveObjectActivity)) {
            dismissAllDialogs();
            handleServiceResult("remove_wire");
            finishIfNotHome();
        }
    }

    public void navigateToRestoration() {
        if (awaitingPickerResult && !(this instanceof RestorationActivity)) {
            handleServiceResult("restoration");
            finishIfNotHome();
        }
    }

    public void navigateToRestyle() {
        if (awaitingPickerResult && !(this instanceof RestyleActivity)) {
            handleServiceResult("restyle");
            finishIfNotHome();
        }
    }

    public void navigateToSkyWizard() {
        if (awaitingPickerResult && !(this instanceof SkyWizardActivity)) {
            handleServiceResult("sky_wizard");
            finishIfNotHome();
        }
    }

    /**
     * Hands the pending pick to the tool named tool, like the navigateTo* methods; an empty name
     * names no tool, so nothing happens.
     */
    public void navigateToTool(String tool) {
        // tool must be non-null. Unlike the named methods, there is no own-screen guard here, so
        // asking for the current tool restarts it.
        if (awaitingPickerResult && !tool.isEmpty()) {
            handleServiceResult(tool);
            finishIfNotHome();
        }
    }

    public void navigateToDefault() {
    }

    public void onFeatureReady() {
    }

    /**
     * Runs each time the screen is STARTED (LifecycleStartWaiter); no screen here overrides it, so
     * nothing is launched.
     */
    public void launchHomeActivity() {
    }

    /**
     * The flag is set before launching so the navigateTo* methods act on the result. Remove-object
     * builds its intent inline, while the other screens use the launch*Picker helpers.
     */
    public void launchFeaturePicker() {
        awaitingPickerResult = true;
        if (this instanceof RemoveObjectActivity) {
            Intent intent = new Intent(this, ImagePickerActivity.class);
            intent.putExtra("FEATURE", "remove_object");
            intent.putExtra("SHOULD_SEND_RESULT", false);
            removeObjectPicker.launch(intent);
        } else if (this instanceof EnhanceImageActivity) {
            launchEnhancePicker();
        } else if (this instanceof RemoveBackgroundActivity) {
            launchBackgroundPicker();
        } else if (this instanceof SkyWizardActivity) {
            launchSkyWizardPicker();
        } else if (this instanceof EditorActivity) {
            launchEditorPicker();
        } else {
            // Any screen not matched above, home included, opens the picker for restyle.
            launchRestylePicker();
        }
        // The caller receives RESULT_OK with extra_close and this screen finishes right after
        // launching. The picker result is then delivered through the launcher registered here.
        Intent intent2 = new Intent();
        intent2.putExtra("extra_close", true);
        setResult(-1, intent2);
        finish();
    }

    public final void handleServiceResult(
            String service
    ) {
        // ARG_PICKER_IS_CLOSED is set to true only by startFeatureActivity, so a tool started from
        // another tool opens the next tool itself.
        boolean pickerClosed = getIntent()
                .getBooleanExtra("ARG_PICKER_IS_CLOSED", false);
        if (pickerClosed) {
            // Example: service "anime" with the flag true starts EffectSelectionActivity; the
            // callers then call finishIfNotHome a second time.
            startFeatureActivity(service);
            finishIfNotHome();
        } else {
            // Without the flag, the choice goes back to whoever started this screen as RESULT_OK
            // with EXTRA_NEW_SERVICE, for example "anime"; that caller decides what to open once
            // this screen finishes.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("EXTRA_NEW_SERVICE", service);
            setResult(-1, resultIntent);
        }
    }

    public void onSetupViews() {
    }

    public final void showApiErrorDialog() {
        // Skipped below STARTED so no fragment is shown after state may have been saved; the error
        // is then not shown at all.
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            return;
        }
        // Earlier recorded dialogs, a loading dialog included, are closed before the error
        // appears, so at most one recorded dialog is on screen.
        dismissAllDialogs();
        NetworkErrorType errorType = NetworkErrorType.API;
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.type = errorType;
        networkErrorDialog = errorDialog;
        errorDialog.show(getSupportFragmentManager(), "");
        activeDialogs.add(networkErrorDialog);
    }

    /**
     * Shows a warning snack with the not-watched-ads text.
     */
    public final void showNotWatchAdsToast() {
        SnackConfig snackConfig = new SnackConfig();
        snackConfig.action = ToastStyle.WARNING;

        String notWatchAdsText = getString(R.string.toast_not_watch_ads);

        snackConfig.message = notWatchAdsText;
        snackConfig.iconRes = R.drawable.ic_warning;

        // The three AnalyticsEvent names cover the launch, the automatic dismissal and the
        // tap-to-close of the snack.
        snackConfig.normalTint = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH");
        snackConfig.disabledTint = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS");
        snackConfig.pressedTint = new AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE");

        SnackMessage.show(new SnackMessage(snackConfig), this);
    }

    /**
     * There is no lifecycle check and no dismissAllDialogs, so this dialog can stack on others and
     * be shown below STARTED.
     */
    public final void showConfirmDialog(
            String title,
            String message,
            String cancelText,
            String okText,
            Function0 onOk,
            Function0 onCancel
    ) {
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.title = title;
        confirmDialogFragment.message = message;
        confirmDialogFragment.cancelText = cancelText;
        confirmDialogFragment.okText = okText;
        confirmDialogFragment.onConfirm = onOk;
        confirmDialogFragment.onCancel = onCancel;
        confirmDialog = confirmDialogFragment;
        confirmDialogFragment.show(getSupportFragmentManager(), "");
        activeDialogs.add(confirmDialog);
    }

    /**
     * The three ordinals 0, 1 and 2 give the no-connection, unknown and timeout texts and icons.
     * Any other ordinal throws at the title step, before anything is shown.
     */
    public void showErrorDialog(
            ErrorType errorType,
            String body,
            Function1 onRetry
    ) {
        int errorIcon;
        int title;
        int okButtonText;
        int cancelButtonText;
        int titleOrdinal = errorType.ordinal();

        if (titleOrdinal == 0) {
            title = R.string.popup_error_no_connection_title;
        } else if (titleOrdinal == 1) {
            title = R.string.popup_error_unknown_title;
        } else if (titleOrdinal == 2) {
            title = R.string.popup_error_timeout_title;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        int bodyOrdinal = errorType.ordinal();

        if (bodyOrdinal == 0) {
            // A non-null body from the caller is kept; only a null body gets the type's default
            // text.
            if (body == null) {
                body = getString(R.string.popup_error_no_connection_body);
            }
        } else if (bodyOrdinal == 1) {
            if (body == null) {
                body = getString(R.string.popup_error_unknown_body);
            }
        } else if (bodyOrdinal == 2) {
            if (body == null) {
                body = getString(R.string.popup_error_timeout_body);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }

        int iconOrdinal = errorType.ordinal();

        if (iconOrdinal == 0) {
            errorIcon = R.drawable.ic_connection_lost;
        } else if (iconOrdinal == 1) {
            errorIcon = R.drawable.ic_connectivity_error;
        } else if (iconOrdinal == 2) {
            errorIcon = R.drawable.ic_server_outage;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        int okOrdinal = errorType.ordinal();

        // Ordinals 0 and 1 get Retry with OK as the second button. Ordinal 2 gets a single OK,
        // since its second label is the empty string resource.
        if (okOrdinal != 0 && okOrdinal != 1) {
            okButtonText = R.string.common_ok;
        } else {
            okButtonText = R.string.common_retry;
        }

        int cancelOrdinal = errorType.ordinal();

        if (cancelOrdinal != 0 && cancelOrdinal != 1) {
            cancelButtonText = R.string.empty;
        } else {
            cancelButtonText = R.string.common_ok;
        }

        String string = getString(title);

        // The positive button gets the type and onRetry, so the retry action can tell which error
        // it answers; the negative button only needs its label.
        PopupActionCallback positiveAction = new ExitDialogButton(this, okButtonText, errorType, onRetry);
        PopupActionCallback negativeAction = new DismissDialogButton(this, cancelButtonText);
        Integer icon = errorIcon;

        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setTitle(string);
        alertDialogFragment.message = body;
        alertDialogFragment.setTitle(string);
        alertDialogFragment.onPositiveClick = positiveAction;
        alertDialogFragment.onNegativeClick = negativeAction;
        // Not cancelable, so the dialog closes only through its buttons.
        alertDialogFragment.setCancelable(false);
        alertDialogFragment.iconRes = icon;
        alertDialogFragment.gravity = 17;
        alertDialogFragment.onDismiss = null;

        // Not added to activeDialogs, so dismissAllDialogs does not close it; it also has no
        // lifecycle check.
        alertDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * SHOULD_SEND_RESULT false and the FEATURE name tell ImagePickerActivity which tool the pick
     * is for. The launcher chosen decides which indexed callback gets the result.
     */
    public final void launchEditorPicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("FEATURE", "editor");
        intent.putExtra("SHOULD_SEND_RESULT", false);
        editorPicker.launch(intent);
    }

    public final void launchEnhancePicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("FEATURE", "enhance_image");
        intent.putExtra("SHOULD_SEND_RESULT", false);
        enhancePicker.launch(intent);
    }

    public final void launchBackgroundPicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", false);
        backgroundPicker.launch(intent);
    }

    public final void launchRestylePicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("FEATURE", "restyle");
        intent.putExtra("SHOULD_SEND_RESULT", false);
        // Restyle launches through editorPicker and has no launcher of its own, so its result
        // arrives on callback index 2.
        editorPicker.launch(intent);
    }

    public final void launchSkyWizardPicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("FEATURE", "sky_wizard");
        intent.putExtra("SHOULD_SEND_RESULT", false);
        skyWizardPicker.launch(intent);
    }

    public final void showInternetErrorDialog() {
        // Same flow as showApiErrorDialog, with NetworkErrorType.INTERNET.
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            return;
        }
        dismissAllDialogs();
        NetworkErrorType errorType = NetworkErrorType.INTERNET;

        ErrorDialog errorDialogFragment = new ErrorDialog();
        errorDialogFragment.type = errorType;
        networkErrorDialog = errorDialogFragment;
        errorDialogFragment.show(getSupportFragmentManager(), "");
        activeDialogs.add(networkErrorDialog);
    }

    /**
     * Below STARTED nothing is shown, since showLoadingWithTitles has no lifecycle check of its
     * own.
     */
    public final void showLoadingIfStarted(String withTitle) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        showLoadingWithTitle(withTitle);
    }

    /**
     * Sets the title and the cancelable flag through the dialog's delegated properties.
     * properties[0] is the title and properties[1] is cancelable, in that order.
     */
    public void showLoadingDialog(
            String withTitle,
            boolean cancelable
    ) {
        if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
            return;
        }
        // Any recorded dialog, an earlier loading dialog included, is closed first, so only one
        // loading dialog stays recorded.
        dismissAllDialogs();

        LoadingDialog loadingDialog = new LoadingDialog();
        KProperty[] kProperties = LoadingDialog.properties;
        KProperty titleProperty = kProperties[0];
        loadingDialog.dialogTitle.setValue(loadingDialog, titleProperty, withTitle);
        KProperty cancelableProperty = kProperties[1];
        loadingDialog.cancelable.setValue(loadingDialog, cancelableProperty, Boolean.valueOf(cancelable));
        this.loadingDialog = loadingDialog;
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialogFragment");
        activeDialogs.add(this.loadingDialog);
    }

    public final void showLoadingWithTitle(String withTitle) {
        // An empty title gives an empty list, so the dialog gets no title rather than an empty
        // one; for example "Saving" gives ["Saving"].
        List list = withTitle.length() > 0
                ? CollectionsKt.listOf(withTitle)
                : CollectionsKt.emptyList();
        showLoadingWithTitles(list);
    }

    public final void showLoadingWithTitles(List<String> list) {
        dismissAllDialogs();

        LoadingDialog loadingDialogFragment = new LoadingDialog();
        Bundle bundle = new Bundle();
        // The titles travel as fragment arguments under dialog_title, which the fragment manager
        // keeps when the dialog is recreated; the list is copied into an ArrayList for the Bundle.
        bundle.putStringArrayList("dialog_title", new ArrayList<>(list));
        loadingDialogFragment.setArguments(bundle);

        loadingDialog = loadingDialogFragment;
        loadingDialogFragment.show(getSupportFragmentManager(), "LoadingDialogFragment");
        activeDialogs.add(loadingDialog);
    }

    public final void shareImage(Uri uri) {
        // A null uri is ignored and no chooser opens.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");
        // The system chooser opens with no title for any app that accepts an image stream.
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the screen for a service name and marks it with ARG_PICKER_IS_CLOSED so that screen's
     * handleServiceResult starts the next tool directly. An unknown name starts nothing, and a
     * null name throws.
     */
    public final void startFeatureActivity(String service) {
        Intent intent;

        switch (service) {
            // remove_text, remove_wire and remove_object all open RemoveObjectActivity with the
            // same extras; which variant was chosen is not passed on.
            case "remove_text":
                intent = new Intent(this, RemoveObjectActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "remove_wire":
                intent = new Intent(this, RemoveObjectActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "remove_object":
                intent = new Intent(this, RemoveObjectActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "remove_background":
                intent = new Intent(this, RemoveBackgroundActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "restyle":
                intent = new Intent(this, RestyleActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            // Anime opens the effect selection screen with extra_is_photo_selected instead of the
            // sample and picker-closed extras.
            case "anime":
                intent = new Intent(this, EffectSelectionActivity.class);
                intent.putExtra("extra_is_photo_selected", true);
                startActivity(intent);
                break;
            case "restoration":
                intent = new Intent(this, RestorationActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "enhance_image":
                intent = new Intent(this, EnhanceImageActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "passport_maker":
                intent = new Intent(this, ProfilePhotoActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "sky_wizard":
                intent = new Intent(this, SkyWizardActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
            case "editor":
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage);
                intent.putExtra("ARG_PICKER_IS_CLOSED", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();

        // Two state collectors start before anything else, so UI and error state emitted during
        // setup is observed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), mainDispatcher,
                CoroutineStart.DEFAULT, new CollectStateTask(this, null));
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                mainDispatcher,
                CoroutineStart.DEFAULT,
                new CollectWhenStartedTask(this, null)
        );
        // The picked image's PickupImageState arrives on the tool view model's purchaseFlow and is
        // routed by handlePickupImageState.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), mainDispatcher,
                CoroutineStart.DEFAULT, new CollectPickupStateTask(this));

        // loadInitialData runs after the collectors are started and before the version check and
        // the view hooks.
        loadInitialData();
        Intent intent = getIntent();
        // A missing intent or missing extra leaves the flag false through the extra's default.
        this.isSampleImage = com.android.billingclient.api.b_2.e0(intent != null
                ? Boolean.valueOf(intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false)) : null);

        // A null version config skips both update dialogs and starts PostDelayWait instead of
        // ProcessingDelay.
        VersionConfig version = RemoteConfigManager.getVersionConfig();
        if (version != null) {
            VersionConfig forceConfig = RemoteConfigManager.getVersionConfig();
            // Force update wins over an optional update. A null title or body falls back to the
            // force-update strings, while the url is passed as is to the button action.
            if (com.android.billingclient.api.b_2.e0(forceConfig != null
                    ? Boolean.valueOf(forceConfig.isForceUpdate()) : null)) {
                String versionTitle = version.getTitle();
                String versionBody = version.getMessage();
                String versionButton = version.getUrl();

                if (versionTitle == null) {
                    versionTitle = getString(R.string.popup_force_update_title);
                }
                if (versionBody == null) {
                    versionBody = getString(R.string.popup_force_update_body);
                }
                PopupActionCallback openUrlAction = new OpenUrlDialogButton(this, versionButton, 0);

                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                alertDialogFragment.title = versionTitle;
                alertDialogFragment.message = versionBody;
                alertDialogFragment.title = versionTitle;
                alertDialogFragment.onPositiveClick = openUrlAction;
                alertDialogFragment.onNegativeClick = null;
                // Not cancelable and with no negative button, so the only way out is the button
                // that receives the url.
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.iconRes = null;
                alertDialogFragment.gravity = 8388611;
                alertDialogFragment.onDismiss = null;

                alertDialogFragment.show(getSupportFragmentManager(), null);
            } else {
                VersionConfig updateConfig = RemoteConfigManager.getVersionConfig();
                // The optional update dialog is shown only on the home screen; on other screens
                // this branch falls through to ProcessingDelay.
                if (com.android.billingclient.api.b_2.e0(updateConfig != null
                        ? Boolean.valueOf(updateConfig.isNewUpdate()) : null)
                        && (this instanceof HomeComposeActivity)) {
                    String title = version.getTitle();
                    CharSequence body = version.getMessage();
                    String versionButton = version.getUrl();

                    if (title == null) {
                        title = getString(R.string.popup_update_available_title);
                    }
                    if (body == null) {
                        Object[] formatArgs = new Object[1];
                        // The latest version, or an empty string when it is absent, is formatted
                        // into the body, which is then parsed as HTML.
                        String latestApp = RemoteConfigManager.getFetchConfig().getLatestAppVersion();
                        formatArgs[0] = latestApp == null ? "" : latestApp;
                        body = HtmlCompat.fromHtml(getString(R.string.popup_update_available_body, formatArgs), 63);
                    }
                    PopupActionCallback openUrlAction = new OpenUrlDialogButton(this, versionButton, 1);
                    PopupActionCallback cancelAction = new CancelOrOkDialogButton(this, 0);
                    MultiLambda dismissAction = new MultiLambda(this, 3);

                    AlertDialogFragment alertDialogFragment2 = new AlertDialogFragment();
                    alertDialogFragment2.title = title;
                    alertDialogFragment2.message = body;
                    alertDialogFragment2.title = title;
                    alertDialogFragment2.onPositiveClick = openUrlAction;
                    alertDialogFragment2.onNegativeClick = cancelAction;
                    // Cancelable, with a cancel button and a dismiss action, unlike the forced
                    // dialog.
                    alertDialogFragment2.setCancelable(true);
                    alertDialogFragment2.iconRes = null;
                    alertDialogFragment2.gravity = 8388611;
                    alertDialogFragment2.onDismiss = dismissAction;

                    alertDialogFragment2.show(getSupportFragmentManager(), null);
                } else {
                    // Reached when a config exists but neither update dialog is shown; the task
                    // runs on the lifecycle's coroutine scope on the main dispatcher.
                    Lifecycle lifecycle = getLifecycle();

                    BuildersKt.launch(
                            LifecycleKt.getCoroutineScope(lifecycle),
                            mainDispatcher,
                            CoroutineStart.DEFAULT,
                            new ProcessingDelay(this, null)
                    );
                }
            }

        } else {
            // Reached only when no version config is available at all.
            Lifecycle lifecycle = getLifecycle();

            BuildersKt.launch(
                    LifecycleKt.getCoroutineScope(lifecycle),
                    mainDispatcher,
                    CoroutineStart.DEFAULT,
                    new PostDelayWait(this, null)
            );

        }

        // The hooks run after every launch and dialog above is queued, so subclasses set up their
        // views with the state already observed.
        onSetupViews();
        onContentReady();

    }

    public final void finishIfNotHome() {
        // The home screen is never finished here, so it stays under the tool screens it opens.
        if (!(this instanceof HomeComposeActivity)) {
            finish();
        }
    }

    /**
     * Each call returns the same lazily created instance, cast to PremiumViewModel.
     */
    public PremiumViewModel getToolViewModel() {
        return (PremiumViewModel) this.toolViewModelLazy.getValue();
    }

    /**
     * Only ErrorState and ErrorResources show a dialog, and ErrorPlaceholder only closes recorded
     * dialogs; any other state does nothing. A null state throws at the equals call.
     */
    public final void handleErrorState(ErrorUiState state) {
        if (state instanceof ErrorState) {
            dismissAllDialogs();

            ErrorState errorState = (ErrorState) state;

            // The retry callback gets the error state itself, so a retry can act on the failed
            // request it describes.
            ActionCallback retryCallback = new ActionCallback(8, this, state);

            showErrorDialog(errorState.errorType, errorState.message, retryCallback);
            return;
        }
        if (state instanceof ErrorResources) {
            dismissAllDialogs();

            ErrorResources errResources = (ErrorResources) state;

            // Indexes 0 and 1 give the retry and close handlers.
            ErrorStateHandler retryCallback = new ErrorStateHandler(this, 0);
            ErrorStateHandler closeCallback = new ErrorStateHandler(this, 1);

            // Title and body are resource ids; a missing id gives an empty string instead of null.
            Number title = errResources.getTitle();
            String titleValue;
            if (title != null) {
                titleValue = getString(title.intValue());
            } else {
                titleValue = null;
            }
            String empty = "";
            if (titleValue == null) {
                titleValue = "";
            }

            Number body = errResources.getBody();
            String bodyValue;
            if (body != null) {
                bodyValue = getString(body.intValue());
            } else {
                bodyValue = null;
            }
            String message = bodyValue != null ? bodyValue : empty;

            // The positive button is built from the close callback and the negative one from the
            // retry callback; each label provider also gets the error resources.
            PopupActionCallback closeText = new ButtonLabelProvider(errResources, this, closeCallback, 0);
            PopupActionCallback retryText = new ButtonLabelProvider(errResources, this, retryCallback, 1);

            Integer icon = errResources.getIcon();

            AlertDialogFragment errorFragment = new AlertDialogFragment();
            errorFragment.title = titleValue;
            errorFragment.message = message;
            errorFragment.title = titleValue;
            errorFragment.onPositiveClick = closeText;
            errorFragment.onNegativeClick = retryText;
            errorFragment.setCancelable(false);
            errorFragment.iconRes = icon;
            // Unlike showErrorDialog, this dialog takes its icon from the state, which may be
            // null, and is not cancelable.
            errorFragment.gravity = 80;
            errorFragment.onDismiss = null;

            errorFragment.show(getSupportFragmentManager(), null);
            return;
        }
        if (state.equals(ErrorPlaceholder.INSTANCE)) {
            dismissAllDialogs();
        }
    }

    public void onUiAction(UiAction action) {
    }

    /**
     * Passes a picked uri to the tool view model method for that tool name. remove_object and
     * one_touch share saveUri, and an unknown name does nothing.
     */
    public final void sendImageToTool(Uri uri, String tool) {
        switch (tool) {
            case "remove_object":
                getToolViewModel().saveUri(uri);
                break;
            case "one_touch":
                getToolViewModel().saveUri(uri);
                break;
            case "remove_background":
                getToolViewModel().openUri(uri);
                break;
            case "restyle":
                getToolViewModel().uploadUri(uri);
                break;
            case "anime":
                getToolViewModel().importUri(uri);
                break;
            case "restoration":
                getToolViewModel().deleteUri(uri);
                break;
            case "enhance_image":
                getToolViewModel().shareUri(uri);
                break;
            case "passport_maker":
                getToolViewModel().editUri(uri);
                break;
            case "sky_wizard":
                getToolViewModel().downloadUri(uri);
                break;
            case "editor":
                getToolViewModel().exportUri(uri);
                break;
        }
    }

    /**
     * Only a server-outage state closes the screen; every other state is left to
     * onErrorStateChanged and the dialogs.
     */
    public void onFinishState(ErrorUiState errorState) {
        if (errorState instanceof ServerOutageErrorState) {
            finish();
        }
    }

    public void onErrorStateChanged(ErrorUiState errorState) {
    }

    /**
     * Ordinal 0 and any ordinal above 11 do nothing. Each other ordinal picks one navigateTo*
     * method, and that method still needs awaitingPickerResult, for example ordinal 9 reaching
     * navigateToNorviTra.
     */
    public void handlePickupImageState(PickupImageState state) {
        int ordinal = state.ordinal();
        switch (ordinal) {
            case 0:
                break;
            case 1:
                navigateToRemoveObject();
                break;
            case 2:
                navigateToRemoveWire();
                break;
            case 3:
                navigateToRemoveText();
                break;
            case 4:
                navigateToEnhance();
                break;
            case 5:
                navigateToRestyle();
                break;
            case 6:
                navigateToAnime();
                break;
            case 7:
                navigateToRemoveBackground();
                break;
            case 8:
                navigateToEditor();
                break;
            case 9:
                navigateToNorviTra();
                break;
            case 10:
                navigateToSkyWizard();
                break;
            case 11:
                navigateToRestoration();
        }
    }

    /**
     * The tools' save gate: true when a premium user may save at once; a free user at the daily
     * limit of {@code service} gets the limit sheet, else the tier sheet (the paywall or the
     * rewarded ad), whose choice goes to {@code listener} (the activity itself when it is one).
     */
    protected final boolean passSaveGate(String service, Function0<Boolean> limitReached, TierSelectCallback listener) {
        // When the check returns true no sheet is shown and the caller may save right away.
        if (IxveLioUtils.blockUntilDone()) {
            return true;
        }
        // The limit is checked first, so a user at the limit never sees the tier sheet.
        if (limitReached.invoke()) {
            DialogHelper.showDailyLimitSheet(getSupportFragmentManager(), service);
        } else {
            SelectTierSheet sheet = SelectTierSheet.newInstance(service);
            sheet.listener = listener;
            // Both branches return false, so the caller must not save now and must wait for the
            // listener's choice instead.
            sheet.show(getSupportFragmentManager(), "DownloadEnhanceImageFragment");
        }
        return false;
    }
}
