/*
 * Runs one of many small UI, messaging, file and heartbeat actions as a Runnable, chosen by an
 * integer opcode and applied to a target and an argument whose types depend on that opcode. A
 * caller builds a DeferredCommand and hands it to whatever executes Runnables. run() then switches
 * on the opcode, casts target and argument to the types that branch expects, and either calls a
 * private helper or does the work inline. Most branches that serve a controller request read their
 * inputs from the CommandMessage's data and answer with message.reply(...).send(), so that reply
 * is the only result the requester sees. The file branches share one pattern: check storage, do
 * the file operation, reply with a success flag, then release the FileController's dispatcher;
 * opcodes 0 to 27 are explicit cases and every other value falls to the heartbeat check.
 */
package app.ad.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.app.v_2;
import androidx.appcompat.widget.g4_2;
import androidx.emoji2.text.z_2;

import bundles.BundleUtils;

import com.android.billingclient.api.g_2;
import com.android.billingclient.api.j_2;
import com.facebook.internal.y_2;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import commands.AdCommandHandler;
import contexts.ClassContext;
import dialogs.DialogHolder;
import dispatch.ViewDispatcher;

import fb.MediationRewardedAd;
import fb.RewardRegistryStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import logging.Logger;

import me.AdListenerHolder;

import messages.MessageBuilder;

import org.json.JSONArray;
import org.json.JSONException;

import signals.SignalHolder;

import streams.LimitedInputStream;

/**
 * Holds no mutable state of its own: all three fields are final, so running the same instance
 * again repeats the same action against whatever state the target holds at that moment.
 */
public final class DeferredCommand implements Runnable {

    /**
     * Selects the branch in run(). Values outside 0 to 27 take the default heartbeat branch, so an
     * unexpected opcode fails with a ClassCastException on the HeartbeatTask cast unless the
     * target happens to be one.
     */
    public final int opcode;
    /**
     * Object the branch acts on; its required type differs per opcode, e.g. SignalHolder for 1,
     * EditorUiState2 for 8 to 11 and FileController for 19 to 27.
     */
    public final Object target;
    /**
     * Per-opcode payload: most often the CommandMessage being answered, but also a String,
     * Context, JsonWrapper, AlertDialog.Builder, ControllerEventReward or, in the default branch,
     * a z_2.
     */
    public final Object argument;

    /**
     * Takes the opcode first; the fields are assigned exactly as in the other constructor, so the
     * two differ only in parameter order.
     */
    public DeferredCommand(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Gives the same object as the opcode-first constructor with the arguments in reverse order,
     * so callers can use whichever matches their values without changing behaviour.
     */
    public DeferredCommand(Object argument, Object target, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Opcode 1: an empty signal string is routed to the request's v() method, while any non-empty
     * string is passed to onSuccess on the SignalCallbacks held in request.b. A null argument
     * throws NullPointerException at isEmpty().
     */
    private void deliverSignal() {
        String signal = (String) argument;
        if (!signal.isEmpty()) {
            g_2 request = (g_2) ((SignalHolder) target).request;
            ((SignalCallbacks) request.b).onSuccess(signal);
        } else {
            ((g_2) ((SignalHolder) target).request).v();
        }
    }

    /**
     * Opcode 4: builds a RemoveObjectUiState from the player and the Context argument, stores it
     * in playerView.overlay and adds it to the player's container as a square 4 density units
     * wide. The int cast truncates, so density 2.75 gives 11 pixels. The top margin puts the
     * square's top edge that many pixels above heightMargin, so it sits on the bottom edge: a
     * heightMargin of 600 gives a top margin of 589.
     */
    private void attachOverlay() {
        VideoPlayerView playerView = (VideoPlayerView) target;
        playerView.overlay = new RemoveObjectUiState(playerView, (Context) argument);
        int size = (int) (((VideoPlayerView) target).density * 4.0f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.setMargins(0, ((VideoPlayerView) target).container.heightMargin - size, 0, 0);
        // NO_GRAVITY anchors the view at the top-left, so only the margins decide where it lands.
        params.gravity = Gravity.NO_GRAVITY;
        ((VideoPlayerView) target).container.addView(((VideoPlayerView) target).overlay, params);
    }

    /**
     * Opcode 5, the WebView.create request: either binds an already registered module view or
     * constructs a new MraidWebView, then records it under the request's id and replies with its
     * module id.
     */
    private void initModule() {
        ViewCommandHandler actor = (ViewCommandHandler) target;
        AdContainer container = actor.container;
        CommandMessage message = (CommandMessage) argument;
        // getClass() on the container only forces a null check; a null container throws here
        // before any view is touched.
        container.getClass();
        JsonWrapper data = message.data;
        int id = data.getInt("id");
        boolean isModule = data.getBoolean("is_module");
        AppConfig appConfig = qa.f_2.h();
        MraidWebView module = null;
        MraidWebView created;
        // With is_module set, the view must already exist in appConfig.modules under module_id; it
        // is bound to this message, id and container and then loaded instead of being constructed.
        if (isModule) {
            created = (MraidWebView) appConfig.modules.get(data.getInt("module_id"));
            if (created == null) {
                // An unknown module_id is logged and the branch returns without storing a view or
                // sending a reply.
                Logger.log(((StringBuilder) Logger.message(23, "Module WebView created with invalid id").buffer).toString(),
                        0, 0, false);
                container.addObstruction(module, FriendlyObstructionPurpose.OTHER);
                return;
            }
            created.bind(message, id, container);
            created.load();
        } else {
            // A RuntimeException during construction logs the exception text, calls
            // PlaceholderLambda.disable() and returns without a reply, so the failure stops this
            // request instead of reaching the executor.
            try {
                created = MraidWebView.create(container.appContext, message, id, container);
            } catch (RuntimeException ex) {
                MessageBuilder builder = new MessageBuilder(23);
                builder.append(ex.toString() + ": during WebView initialization.");
                builder.append(" Disabling AdColony.");
                String text = ((StringBuilder) builder.buffer).toString();
                qa.f_2.h().getLog().write(text, 0, 0, false);
                PlaceholderLambda.disable();
                container.addObstruction(module, FriendlyObstructionPurpose.OTHER);
                return;
            }
        }
        module = created;
        // Stored in both maps under the same id so destroyView can find and remove it from each;
        // destroyView detaches the view only when both entries are present.
        container.mraidWebViews.put(id, module);
        container.mraidNativeViews.put(id, module);
        // The reply on this path carries module_id, and mraid_module_id is added only for
        // AdcModuleView instances.
        JsonWrapper responseData = new JsonWrapper();
        y_2.p(module.getWebViewModuleId(), responseData, "module_id");
        if (module instanceof AdcModuleView) {
            y_2.p(((AdcModuleView) module).getAdcModuleId(), responseData, "mraid_module_id");
        }
        message.reply(responseData).send();
        container.addObstruction(module, FriendlyObstructionPurpose.OTHER);
    }

    /**
     * Opcode 6, the WebView.destroy request: the id is removed from both maps first, so a stale
     * entry in either map is dropped even when the other one is missing.
     */
    private void destroyView() {
        ViewCommandHandler actor = (ViewCommandHandler) target;
        AdContainer container = actor.container;
        CommandMessage message = (CommandMessage) argument;
        container.getClass();
        int id = message.data.getInt("id");
        AppConfig mAdConfig = qa.f_2.h();
        View view = (View) container.mraidNativeViews.remove(Integer.valueOf(id));
        MraidWebView webClient2 = (MraidWebView) container.mraidWebViews.remove(Integer.valueOf(id));
        // Only when both maps held the id is the view detached from the container;
        // module-displaying views are also removed from the web view client by their module id.
        if (webClient2 != null && view != null) {
            if (webClient2 instanceof ModuleDisplayable) {
                mAdConfig.getWebViewClient().removeModule(((MessageHost) webClient2).getAdcModuleId());
            }
            container.removeView(webClient2);
        } else {
            // Otherwise the id, turned into a string, is reported through g4_2.j together with the
            // message type.
            g4_2 registry = mAdConfig.getSessionRegistry();
            String text = BundleUtils.concat("", id);
            g4_2.j(message.type, text);
        }
    }

    /**
     * Opcode 7: when the host accepts messages, builds one script statement that passes the
     * argument, unquoted, to ADC3_update and hands that result and the quoted channelId to
     * NativeLayer.dispatch_messages. For argument [1,2] and channelId 5 it runs
     * NativeLayer.dispatch_messages(ADC3_update([1,2]), '5'); so the argument must already be
     * valid script text. While messages are disabled the argument is dropped without any error.
     */
    private void dispatchMessages() {
        MessageHost targetHost = (MessageHost) target;
        if (targetHost.getEnableMessages()) {
            targetHost.execute("NativeLayer.dispatch_messages(ADC3_update(" + (String) argument + "), '"
                    + targetHost.channelId + "');");
        }
    }

    /**
     * Opcode 8: looks up the session entry for the message's id in the registry's concurrent map;
     * a missing entry or a missing listener ends the branch with no effect and no reply.
     */
    private void releaseAdSession() {
        EditorUiState2 state = (EditorUiState2) target;
        CommandMessage message = (CommandMessage) argument;
        AdSessionEntry sessionEntry = (AdSessionEntry) ((ConcurrentHashMap) state.registry.c)
                .get(message.data.getString("id"));
        if (sessionEntry != null) {
            AdListenerHolder listener = sessionEntry.listener;
            if (listener != null) {
                listener.getClass();
            }
        }
    }

    /**
     * Opcode 0: the argument is both the key used to find the listener and the first EventData
     * value, and the target is the second. Any RuntimeException, including a ClassCastException
     * from the casts or one thrown by the listener, is swallowed so the executor never sees it; an
     * unknown key does nothing.
     */
    private void dispatchEvent() {
        try {
            EventListener listener = (EventListener) qa.f_2.h().listeners.get((String) argument);
            if (listener != null) {
                EventData data = new EventData((String) argument, (String) target);
                listener.onEvent(data);
            }
        } catch (RuntimeException ignored) {}
    }

    /**
     * Runs the branch for the opcode once per call. Target and argument are cast inside each
     * branch, so a mismatched pair throws ClassCastException at that branch's first cast.
     */
    @Override public final void run() {
        // Log level used by the branches that call builder.log: the Controller.create failure and
        // the out-of-memory and missing-name errors in the file branches.
        VelvaVelInfoFragment level = VelvaVelInfoFragment.DEFAULT;
        switch (this.opcode) {
            case 0: {
                dispatchEvent();
                break;
            }
            case 1: {
                deliverSignal();
                break;
            }
            // Opcodes 2 and 3 pass the argument string through PlaceholderLambda.build and show
            // the result on a LoadingState or an AdListenerHolder respectively.
            case 2: {
                ((LoadingState) target).show(PlaceholderLambda.build((String) argument));
                break;
            }
            case 3: {
                ((AdListenerHolder) target).show(PlaceholderLambda.build((String) argument));
                break;
            }
            case 4: {
                attachOverlay();
                break;
            }
            case 5: {
                initModule();
                break;
            }
            case 6: {
                destroyView();
                break;
            }
            case 7: {
                dispatchMessages();
                break;
            }
            case 8: {
                releaseAdSession();
                break;
            }
            // Opcode 9 only reads the session entry for the message id; the entry is not used
            // further and no reply is sent.
            case 9: {
                EditorUiState2 state2 = (EditorUiState2) target;
                CommandMessage message2 = (CommandMessage) argument;
                String id2 = message2.data.getString("id");
                AdSessionEntry sessionEntry = (AdSessionEntry) ((ConcurrentHashMap) state2.registry.c).get(id2);
                break;
            }
            // Opcode 10 builds the AdContainer for an ad session. When no Context is available in
            // qa.f_2.a, the branch ends without creating anything or replying.
            case 10: {
                g4_2 adSessionRegistry = ((EditorUiState2) target).registry;
                CommandMessage message = (CommandMessage) argument;
                adSessionRegistry.getClass();
                Context context = qa.f_2.a;
                if (context != null) {
                    JsonWrapper jsonData = message.data;
                    String id = jsonData.getString("ad_session_id");
                    Context applicationContext = context.getApplicationContext();
                    AdContainer container = new AdContainer(applicationContext);
                    // Every map and list is given a fresh instance, so the container starts with
                    // no views or commands of its own.
                    container.exposure = 0.0f;
                    container.exposureRatio = 0.0;
                    container.visibleWidth = 0;
                    container.visibleHeight = 0;
                    container.appContext = applicationContext;
                    container.adSessionId = id;
                    // Opaque black by default; a transparent request replaces it with 0, which is
                    // fully transparent.
                    container.setBackgroundColor(-16777216);
                    container.adcModuleViewFactories = new HashMap<>();
                    container.moduleWebViews = new HashMap<>();
                    container.mraidWebViews = new HashMap<>();
                    container.adcConfigurableModules = new HashMap<>();
                    container.hiddenSubviews = new HashMap<>();
                    container.moduleNativeViews = new HashMap<>();
                    container.mraidNativeViews = new HashMap<>();
                    container.nativeViewCommands = new ArrayList<>();
                    container.validWebViewCommands = new ArrayList<>();
                    JsonWrapper m = message.data;
                    if (m.getBoolean("transparent")) {
                        container.setBackgroundColor(0);
                    }
                    // The message id is also stored as mraidModuleId, and only the value 1 turns
                    // mraidStartCommand on here; it is turned off again below when the message
                    // gives a non-zero width.
                    container.mraidModuleId = m.getInt("id");
                    container.widthMargin = m.getInt("width");
                    container.heightMargin = m.getInt("height");
                    container.mraidModuleDef = m.getInt("module_id");
                    container.viewabilityEnabled = m.getBoolean("viewability_enabled");
                    if (container.mraidModuleId == 1) {
                        container.mraidStartCommand = true;
                    } else {
                        container.mraidStartCommand = false;
                    }
                    AppConfig appConfig = qa.f_2.h();
                    // A 0 by 0 size means fill the display: the bounds come from the screen when
                    // useScreenBounds is set and from the window otherwise, and no layout params
                    // are set. Any other size, even with one side 0, becomes fixed FrameLayout
                    // params, so width 320 and height 0 gives a 320 by 0 layout.
                    if (container.widthMargin == 0 && container.heightMargin == 0) {
                        Rect bounds;
                        if (container.useScreenBounds) {
                            appConfig.getDisplayInfo().getClass();
                            bounds = DisplayInfo.getScreenBounds();
                        } else {
                            appConfig.getDisplayInfo().getClass();
                            bounds = DisplayInfo.getWindowBounds();
                        }
                        container.widthMargin = bounds.width();
                        container.heightMargin = bounds.height();
                    } else {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(container.widthMargin, container.heightMargin);
                        container.setLayoutParams(params);
                    }
                    // Register each native view command with the controller and keep it on the AdContainer
                    ViewCommandHandler videoCreate = new ViewCommandHandler(container, 0);
                    // Indexes 0 to 7 are paired with the command names in this order, create
                    // before destroy for VideoView, WebView, TextView and then ImageView, and each
                    // ViewCommandHandler receives its index along with the container.
                    qa.f_2.f("VideoView.create", videoCreate);
                    container.nativeViewCommands.add(videoCreate);
                    ViewCommandHandler videoDestroy = new ViewCommandHandler(container, 1);
                    qa.f_2.f("VideoView.destroy", videoDestroy);
                    container.nativeViewCommands.add(videoDestroy);
                    ViewCommandHandler webCreate = new ViewCommandHandler(container, 2);
                    qa.f_2.f("WebView.create", webCreate);
                    container.nativeViewCommands.add(webCreate);
                    ViewCommandHandler webDestroy = new ViewCommandHandler(container, 3);
                    qa.f_2.f("WebView.destroy", webDestroy);
                    container.nativeViewCommands.add(webDestroy);
                    ViewCommandHandler textCreate = new ViewCommandHandler(container, 4);
                    qa.f_2.f("TextView.create", textCreate);
                    container.nativeViewCommands.add(textCreate);
                    ViewCommandHandler textDestroy = new ViewCommandHandler(container, 5);
                    qa.f_2.f("TextView.destroy", textDestroy);
                    container.nativeViewCommands.add(textDestroy);
                    ViewCommandHandler imageCreate = new ViewCommandHandler(container, 6);
                    qa.f_2.f("ImageView.create", imageCreate);
                    container.nativeViewCommands.add(imageCreate);
                    ViewCommandHandler imageDestroy = new ViewCommandHandler(container, 7);
                    qa.f_2.f("ImageView.destroy", imageDestroy);
                    container.nativeViewCommands.add(imageDestroy);
                    // Register all the native view commands as valid commands for the active WebView
                    container.validWebViewCommands.add("VideoView.create");
                    container.validWebViewCommands.add("VideoView.destroy");
                    container.validWebViewCommands.add("WebView.create");
                    container.validWebViewCommands.add("WebView.destroy");
                    container.validWebViewCommands.add("TextView.create");
                    container.validWebViewCommands.add("TextView.destroy");
                    container.validWebViewCommands.add("ImageView.create");
                    container.validWebViewCommands.add("ImageView.destroy");
                    // Create the base VideoView for this AdContainer
                    container.omidVideoView = new VideoView(container.appContext);
                    container.omidVideoView.setVisibility(8);
                    container.addView(container.omidVideoView);
                    container.setClipToPadding(false);
                    // With viewability on, a VideoStarter carrying the advanced_viewability flag
                    // is posted to run after 200 ms.
                    if (container.viewabilityEnabled) {
                        boolean autoplay = message.data.getBoolean("advanced_viewability");
                        ViewUtils.postDelayed(new VideoStarter(container, autoplay, 0), 200L);
                    }
                    ((HashMap) adSessionRegistry.b).put(id, container);
                    // By now the container is already stored in the registry's map under the
                    // session id. The check reads the raw width from the message, not the
                    // widthMargin filled in from display bounds, so a full-display request takes
                    // this path. That path needs a session entry: without one the failure is
                    // reported and the branch stops before the success reply, with the container
                    // still registered.
                    if (jsonData.getInt("width") == 0) {
                        AdSessionEntry entry = (AdSessionEntry) ((ConcurrentHashMap) adSessionRegistry.c).get(id);
                        if (entry == null) {
                            g4_2.j(message.type, id);
                            break;
                        }
                        entry.container = container;
                    } else {
                        container.mraidStartCommand = false;
                    }
                    // The success reply goes out only after the container is registered and, for
                    // width 0, attached to its session entry.
                    JsonWrapper response = new JsonWrapper();
                    y_2.q(response, "success", true);
                    message.reply(response).send();
                }
                break;
            }
            // Opcode 11: looks up the container by ad_session_id and passes it to registry.l; an
            // unknown id is reported through g4_2.j instead.
            case 11: {
                g4_2 registry = ((EditorUiState2) target).registry;
                CommandMessage message = (CommandMessage) argument;
                registry.getClass();
                JsonWrapper data = message.data;
                String id = data.getString("ad_session_id");
                AdContainer container = (AdContainer) ((HashMap) registry.b).get(id);
                if (container == null) {
                    g4_2.j(message.type, id);
                } else {
                    registry.l(container);
                }
                break;
            }
            // Opcode 12: builds a Controller.create message by hand from the device info data with
            // os_name added, a filepath made of the storage rootPath followed by a fixed file
            // name, and the device info again under info.
            case 12: {
                JsonWrapper mDeviceInfo = qa.f_2.h().getDeviceInfo().data;
                JsonWrapper jsonConfig = new JsonWrapper();
                y_2.i(mDeviceInfo, "os_name", "android");
                y_2.i(jsonConfig, "filepath",
                        (String) qa.f_2.h().getStorage().rootPath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                y_2.j(jsonConfig, "info", mDeviceInfo);
                AdWebViewClient controllerID = (AdWebViewClient) target;
                y_2.p(0, jsonConfig, "m_origin");
                // Post-increment: this message takes the current nextMessageId and the counter
                // moves on, so a value of 4 here leaves 5 for the next message.
                y_2.p(controllerID.nextMessageId++, jsonConfig, "m_id");
                y_2.i(jsonConfig, "m_type", "Controller.create");
                CommandMessage message = new CommandMessage(jsonConfig);
                // If the controller view fails to build or load, the error is logged at the shared
                // level and PlaceholderLambda.disable() is called; nothing is rethrown and no
                // reply exists to send.
                try {
                    MutableUiState mMutableUiState = new MutableUiState((Context) argument, 1, message);
                    mMutableUiState.load();
                } catch (RuntimeException ex) {
                    MessageBuilder builder = new MessageBuilder(23);
                    builder.append(ex.toString() + ": during WebView initialization.");
                    builder.append(" Disabling AdColony.");
                    builder.log(level);
                    PlaceholderLambda.disable();
                }
                break;
            }
            // Opcode 13 reports a reward result for a zone. When the ad and its callback exist,
            // onVideoComplete is always called, and onUserEarnedReward follows only when success
            // is true, built from the message's name and amount. An unknown zone or a missing
            // callback is ignored, with no reply.
            case 13: {
                ControllerClickHandler handleDirectRewardTrigger = ((AppConfig) target).rewardHandler;
                CommandMessage message = (CommandMessage) argument;
                JsonWrapper jsonData = message.data;
                int amount = jsonData.getInt("reward_amount");
                String name = jsonData.getString("reward_name");
                boolean success = jsonData.getBoolean("success");
                String zoneId = jsonData.getString("zone_id");
                RewardRegistryStore registryStore = (RewardRegistryStore) handleDirectRewardTrigger;
                MediationRewardedAd ad = RewardRegistryStore.findAd(zoneId);
                if (ad != null) {
                    MediationRewardedAdCallback callback = ad.callback;
                    if (callback != null) {
                        callback.onVideoComplete();
                        if (success) {
                            j_2 reward = new j_2(name, amount, 1);
                            ad.callback.onUserEarnedReward(reward);
                        }
                    }
                }
                break;
            }
            // Opcode 14: the inner object with session type, id and event is turned into a string
            // and placed under message, so the controller receives it as text inside an iab_hook
            // CustomMessage rather than as a nested object.
            case 14: {
                JsonWrapper output = new JsonWrapper();
                JsonWrapper message = new JsonWrapper();
                SessionState session = (SessionState) target;
                String info = (String) argument;
                y_2.p(session.sessionType, message, "session_type");
                y_2.i(message, "session_id", session.sessionId);
                y_2.i(message, "event", info);
                y_2.i(output, "type", "iab_hook");
                y_2.i(output, "message", message.toString());
                CommandMessage controlClose = new CommandMessage(0, output, "CustomMessage.controller_send");
                controlClose.send();
                break;
            }
            // Opcode 15: sends the JsonWrapper argument as the reply to the message held by the
            // AdAction.
            case 15: {
                AdAction callback = (AdAction) target;
                JsonWrapper data = (JsonWrapper) argument;
                callback.message.reply(data).send();
                break;
            }
            // Opcode 16: showing is set before show() is called, so the holder is marked even if
            // show() throws; the AlertDialog that show() returns is stored in the holder.
            case 16: {
                DialogHolder dialog = (DialogHolder) target;
                AlertDialog.Builder builder = (AlertDialog.Builder) argument;
                dialog.showing = true;
                dialog.dialog = builder.show();
                break;
            }
            // Opcode 17: appends the reward entry to the context's entries list; duplicates are
            // not checked.
            case 17: {
                List<ControllerEventReward> controllerID = (List<ControllerEventReward>) ((ClassContext) target).entries;
                ControllerEventReward registry = (ControllerEventReward) argument;
                controllerID.add(registry);
                break;
            }
            // Opcode 18: destroys the UI state first and flushes the log afterwards, so the flush
            // also covers anything logged during destroy().
            case 18: {
                AppConfig appConfig = (AppConfig) target;
                MutableUiState mMutableUiState = (MutableUiState) argument;
                mMutableUiState.destroy();
                appConfig.getLog().flush();
                break;
            }
            // Opcode 19, write file: the encoding field must be present because equals is called
            // on it directly, and only the exact string utf8 selects UTF-8 mode.
            case 19: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String path = jsonData.getString("filepath");
                String data = jsonData.getString("data");
                boolean utf8 = jsonData.getString("encoding").equals("utf8");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                try {
                    // An IOException from the write becomes a success false reply instead of
                    // propagating.
                    ViewDispatcher.writeFile(path, data, utf8);
                    y_2.q(response, "success", true);
                    message.reply(response).send();
                } catch (IOException ex) {
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                // The dispatcher is released after the reply on both the success and the
                // IOException path.
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 20, delete: the reply's success flag is whatever ViewDispatcher.delete
            // returns for the file.
            case 20: {
                CommandMessage message = (CommandMessage) argument;
                File file = new File(message.data.getString("filepath"));
                FileController controller = (FileController) target;
                controller.dispatcher.getClass();
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                if (ViewDispatcher.delete(file)) {
                    BundleUtils.replyWithFlag(response, "success", true, message, response);
                } else {
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 21, list a directory: File.list returns null when the path is not a directory
            // or cannot be read, and that becomes success false. Otherwise each name becomes an
            // entry with filename and an is_folder flag, in the order File.list gives, which is
            // not guaranteed to be sorted.
            case 21: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String path = jsonData.getString("filepath");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                String[] list = new File(path).list();
                if (list != null) {
                    AdCommandHandler files = y_2.f();
                    for (String s : list) {
                        JsonWrapper entry = new JsonWrapper();
                        y_2.i(entry, "filename", s);
                        if (new File(Logger.join(path, s)).isDirectory()) {
                            y_2.q(entry, "is_folder", true);
                        } else {
                            y_2.q(entry, "is_folder", false);
                        }
                        files.add(entry);
                    }
                    y_2.q(response, "success", true);
                    y_2.k(response, "entries", files);
                    message.reply(response).send();
                } else {
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 22, read file: unlike the write branch, a missing encoding is allowed and
            // reads in non-UTF-8 mode; only utf8 selects UTF-8.
            case 22: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String path = jsonData.getString("filepath");
                String encoding = jsonData.getString("encoding");
                boolean utf8 = encoding != null && encoding.equals("utf8");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                try {
                    StringBuilder data = ViewDispatcher.readFile(path, utf8);
                    y_2.q(response, "success", true);
                    y_2.i(response, "data", data.toString());
                    message.reply(response).send();
                } catch (IOException ex) {
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 23, rename: a false result from renameTo and any exception both reply success
            // false, so the requester cannot tell the two apart.
            case 23: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String old_path = jsonData.getString("filepath");
                String new_path = jsonData.getString("new_filepath");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                try {
                    if (new File(old_path).renameTo(new File(new_path))) {
                        y_2.q(response, "success", true);
                        message.reply(response).send();
                    } else {
                        y_2.q(response, "success", false);
                        message.reply(response).send();
                    }
                } catch (Exception ex) {
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 24, exists: success only says the check ran, while result holds whether the
            // path exists, so a missing file replies success true with result false.
            case 24: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String path = jsonData.getString("filepath");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                try {
                    File file = new File(path);
                    y_2.q(response, "result", file.exists());
                    y_2.q(response, "success", true);
                    message.reply(response).send();
                } catch (Exception ex) {
                    y_2.q(response, "result", false);
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                    ex.printStackTrace();
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 25 reads a byte range. The file is wrapped in LimitedInputStream with offset
            // and size, and gunzip puts a GZIPInputStream on top of it, so offset and size pick
            // compressed bytes and the output is the decompressed data.
            case 25: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String path = jsonData.getString("filepath");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                try {
                    int offset = jsonData.getInt("offset");
                    int size = jsonData.getInt("size");
                    boolean gzip = jsonData.getBoolean("gunzip");
                    String output_filepath = jsonData.getString("output_filepath");
                    InputStream input = new LimitedInputStream(new FileInputStream(path), offset, size);
                    if (gzip) {
                        InputStream in = input;
                        input = new GZIPInputStream(in, 1024);
                    }
                    // An empty output_filepath returns the bytes inline under data; any other
                    // value copies them to that file and returns only the count.
                    if (output_filepath.equals("")) {
                        // available() only sets the builder's starting capacity; the loop keeps
                        // reading until read returns -1.
                        StringBuilder sb = new StringBuilder(input.available());
                        byte[] buf = new byte[1024];
                        while (true) {
                            int count = input.read(buf, 0, 1024);
                            if (count < 0) {
                                break;
                            }
                            // ISO-8859-1 maps each byte to exactly one char, so the string keeps
                            // the raw bytes and the reported size equals the byte count: a
                            // 1500-byte range arrives as 1024 chars and then 476.
                            String str = new String(buf, 0, count, "ISO-8859-1");
                            sb.append(str);
                        }
                        y_2.p(sb.length(), response, "size");
                        y_2.i(response, "data", sb.toString());
                    } else {
                        FileOutputStream fos = new FileOutputStream(output_filepath);
                        byte[] buf = new byte[1024];
                        int size2 = 0;
                        while (true) {
                            int count = input.read(buf, 0, 1024);
                            if (count < 0) {
                                break;
                            }
                            fos.write(buf, 0, count);
                            // Counts the bytes actually written, so a gunzipped copy reports the
                            // decompressed size.
                            size2 += count;
                        }
                        fos.close();
                        y_2.p(size2, response, "size");
                    }
                    input.close();
                    y_2.q(response, "success", true);
                    message.reply(response).send();
                } catch (IOException ex) {
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                } catch (OutOfMemoryError oome) {
                    MessageBuilder builder = new MessageBuilder(23);
                    builder.append("Out of memory error - disabling AdColony.");
                    builder.log(level);
                    qa.f_2.h().disable();
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 26 unpacks a bundle. The file starts with two ints, a checksum and then the
            // file count, followed by one 44-byte record per file: a 32-byte name, a reserved int,
            // the data offset and the data size. Output names come from bundle_filenames by index
            // and are appended directly to filepath, so filepath must end with its own separator.
            case 26: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String output_dir = jsonData.getString("filepath");
                String bundle_path = jsonData.getString("bundle_path");
                AdCommandHandler bundle_filenames = y_2.g(jsonData, "bundle_filenames");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                unpack:
                try {
                    File file = new File(bundle_path);
                    RandomAccessFile bundle = new RandomAccessFile(file, "r");
                    byte[] filename = new byte[32];
                    int checksum = bundle.readInt();
                    // num_files is a signed int: 0 or a negative count skips the loop, and the
                    // bundle is then deleted and success reported with no sizes.
                    int num_files = bundle.readInt();
                    AdCommandHandler file_sizes_array = new AdCommandHandler(19);
                    byte[] buf = new byte[1024];
                    for (int i = 0; i < num_files; i++) {
                        // Record i starts after the 8-byte header: record 2 is at 2 * 44 + 8 = 96,
                        // and its offset and size ints sit at 96 + 36 and 96 + 40.
                        long file_info_pos = i * 44 + 4 + 4;
                        bundle.seek(file_info_pos);
                        bundle.read(filename);
                        int reserved = bundle.readInt();
                        int file_pos = bundle.readInt();
                        int file_size = bundle.readInt();
                        // Sizes are collected in bundle order and returned as file_sizes once
                        // every file has been written.
                        file_sizes_array.addInt(file_size);
                        String output_file;
                        try {
                            // A missing name at index i is logged, replies success false and
                            // leaves the labelled block, so files already written stay on disk and
                            // the bundle is not deleted.
                            output_file = output_dir + ((JSONArray) bundle_filenames.array).get(i);
                        } catch (JSONException ex) {
                            MessageBuilder builder = new MessageBuilder(23);
                            builder.append("Couldn't extract file name at index ");
                            builder.appendNumber(i);
                            builder.append(" unpacking ad unit bundle at ");
                            builder.append(bundle_path);
                            builder.log(level);
                            y_2.q(response, "success", false);
                            message.reply(response).send();
                            break unpack;
                        }
                        bundle.seek(file_pos);
                        FileOutputStream output = new FileOutputStream(output_file);
                        // Copies in 1024-byte blocks and then a remainder: a 2500-byte file is two
                        // full blocks followed by 452 bytes.
                        int full_blocks = file_size / 1024;
                        int partial_block = file_size % 1024;
                        for (int k = 0; k < full_blocks; k++) {
                            bundle.read(buf, 0, 1024);
                            output.write(buf, 0, 1024);
                        }
                        // When the size is an exact multiple of 1024 the remainder is 0, and these
                        // calls read and write nothing.
                        bundle.read(buf, 0, partial_block);
                        output.write(buf, 0, partial_block);
                        output.close();
                    }
                    bundle.close();
                    // The bundle file is deleted only after every file is extracted, and before
                    // the success reply.
                    file.delete();
                    y_2.q(response, "success", true);
                    y_2.k(response, "file_sizes", file_sizes_array);
                    message.reply(response).send();
                } catch (IOException ex) {
                    Logger.log(((StringBuilder) Logger.concat(23, "Failed to find or open ad unit bundle at path: ", bundle_path).buffer)
                            .toString(), 0, 0, true);
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                } catch (OutOfMemoryError oome) {
                    MessageBuilder builder = new MessageBuilder(23);
                    builder.append("Out of memory error - disabling AdColony.");
                    builder.log(level);
                    qa.f_2.h().disable();
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Opcode 27, make a directory: File.mkdir creates only the last path element, so it
            // returns false, and the reply is success false, when the directory already exists or
            // its parent is missing.
            case 27: {
                FileController controller = (FileController) target;
                ViewDispatcher commander = controller.dispatcher;
                CommandMessage message = (CommandMessage) argument;
                commander.getClass();
                JsonWrapper jsonData = message.data;
                String path = jsonData.getString("filepath");
                qa.f_2.h().getStorage().check();
                JsonWrapper response = new JsonWrapper();
                try {
                    File file = new File(path);
                    if (file.mkdir()) {
                        y_2.q(response, "success", true);
                        message.reply(response).send();
                    } else {
                        y_2.q(response, "success", false);
                        message.reply(response).send();
                    }
                } catch (Exception ex) {
                    BundleUtils.replyWithFlag(response, "success", false, message, response);
                }
                ViewDispatcher.release(controller.dispatcher);
                break;
            }
            // Any other opcode is a heartbeat check; pendingCheck is cleared before anything else,
            // on every path through this branch.
            default: {
                HeartbeatTask heartbeat = (HeartbeatTask) target;
                heartbeat.pendingCheck = null;
                // When qa.f_2.o() is false nothing else happens: the heartbeat is neither stopped
                // nor rescheduled.
                if (qa.f_2.o()) {
                    AppConfig adConfig = qa.f_2.h();
                    z_2 ping = (z_2) argument;
                    // A timeout needs both ping.a() to be 0 and heartbeat settings enabled. It
                    // calls onHeartbeatTimeout, logs the timeout, the interval and the last reply
                    // (or null), and then stops the heartbeat.
                    if (ping.a() == 0L && adConfig.heartbeatSettings.enabled) {
                        adConfig.onHeartbeatTimeout();
                        MessageBuilder builder = new MessageBuilder(23);
                        builder.append("Controller heartbeat timeout occurred. ");
                        builder.append("Timeout set to: " + ping.b + " ms. ");
                        builder.append("Interval set to: " + adConfig.heartbeatInterval + " ms. ");
                        builder.append("Heartbeat last reply: ");
                        v_2 lastResponse = (v_2) heartbeat.lastReply;
                        if (lastResponse != null) {
                            ((StringBuilder) builder.buffer).append(lastResponse.toString());
                        } else {
                            ((StringBuilder) builder.buffer).append("null");
                        }
                        String message = ((StringBuilder) builder.buffer).toString();
                        qa.f_2.h().getLog().write(message, 0, 0, true);
                        heartbeat.stop();
                    } else if (adConfig.stopping) {
                        heartbeat.stop();
                    } else {
                        ViewUtils.postDelayed((Runnable) heartbeat.task, adConfig.heartbeatInterval);
                    }
                }
                break;
            }
        }
    }
}
