/*
 * A single Runnable that carries a type code, a target, an int arg and an extra object. run()
 * switches on the type and casts target and extra to whatever that case needs, so each constructor
 * call must pair its type with matching objects or the cast fails. The three list-taking
 * constructors leave the type at 6 and deliver EmojiCompat init callbacks. Case 7 is the only one
 * that can re-post itself: it waits until swipe animations settle and then hands the swiped Epoxy
 * model to the menu's swipe callback.
 */
package app.util.dispatch;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;
import android.widget.Toast;

import androidx.activity.g_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultRegistry;
import androidx.core.app.ActivityCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelTouchCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.o0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ads.AdCommandHandler;

import callbacks.DrawingCallback;

import filter.AdjustSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import message.MessageBuilder;

import results.IntentResultHandler;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemTextModel;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.ImageItemViewModel;

import state.EditorUiState;

import swipe.MenuSwipeCallbacks;

import views.ViewFinder;

// Runnable whose action is selected by its type
public final class DispatchRunnable implements Runnable {
    /**
     * The list constructors never assign type, so they rely on this default to run case 6.
     */
    public int type = 6;
    public final Object target;
    public final int arg;
    public final Object extra;


    /**
     * The callbacks are copied into a new ArrayList, so later changes to the caller's list do not
     * affect which callbacks are notified.
     */
    public DispatchRunnable(List<EmojiCompat.InitCallback> initCallbacks, int what, Throwable t) {
        if (initCallbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        }
        this.extra = new ArrayList<>(initCallbacks);
        this.arg = what;
        this.target = t;
    }

    public DispatchRunnable(EmojiCompat.InitCallback initCallback, int what) {
        // Wraps a single callback in a one-element list; a null callback throws with the given
        // message before any list is built.
        this((List) Arrays.asList(Objects.requireNonNull(initCallback, "initCallback cannot be null")), what, (Throwable) null);
    }

    public DispatchRunnable(int what, ArrayList<EmojiCompat.InitCallback> initCallbacks) {
        this(initCallbacks, what, (Throwable) null);
    }

    public DispatchRunnable(Object target, int arg, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    public DispatchRunnable(Object target, Object extra, int arg, int type, int type2) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.arg = arg;
    }

    /**
     * Takes extra before target, the reverse of the four-argument constructor above, so callers
     * must keep the order straight or the casts in run() fail.
     */
    public DispatchRunnable(Object extra, Object target, int arg, int type) {
        this.type = type;
        this.extra = extra;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch(this.type) {
            // arg is the result code and extra the Bundle handed to the receiver.
            case 0:
                ((ResultReceiver)this.target).onReceiveResult(this.arg, (Bundle)this.extra);
                return;
            case 1:
                ActivityResultRegistry registry = (g_2) this.target;
                Object result = ((MessageBuilder) this.extra).value;
                // arg is the request code; if no key is mapped to it, the result is dropped.
                String key = registry.mRcToKey.get(this.arg);
                if (key != null) {
                    ActivityResultRegistry.CallbackAndContract callbackAndContract = registry.mKeyToCallback.get(key);
                    if (callbackAndContract != null) {
                        ActivityResultCallback callback = callbackAndContract.mCallback;
                        if (callback != null) {
                            // remove returns true only for a key that was launched, so each launch
                            // delivers its result at most once.
                            if (registry.mLaunchedKeys.remove(key)) {
                                callback.onActivityResult(result);
                            }
                            return;
                        }
                    }
                    // With no registered callback, the parsed result is kept so a callback
                    // registered later can still receive it.
                    registry.mPendingResults.remove(key);
                    registry.mParsedPendingResults.put(key, result);
                }
                return;
            case 2:
                ((g_2) this.target).dispatchResult(this.arg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.extra));
                return;
            case 3:
                EditorUiState uiState = (EditorUiState) this.target;
                int navigationEvent = arg;
                Bundle extras = (Bundle) this.extra;
                uiState.callback.onNavigationEvent(navigationEvent, extras);
                return;
            case 4:
                String[] permissions = (String[]) this.extra;
                // One result per permission, in the same order; an empty array still reaches the
                // callback with an empty result array.
                int[] grantResults = new int[permissions.length];
                PackageManager packageManager = ((Activity) this.target).getPackageManager();
                String packageName = ((Activity) this.target).getPackageName();
                int permissionCount = permissions.length;
                for (int i = 0; i < permissionCount; i++) {
                    // Each entry is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for
                    // this app's own package.
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) this.target).onRequestPermissionsResult(this.arg, permissions, grantResults);
                return;
            case 5:
                ViewFinder viewFinder = (ViewFinder) ((AdCommandHandler<?>) this.extra).viewFinder;
                // A null viewFinder makes this a no-op.
                if (viewFinder != null) {
                    viewFinder.update(this.arg);
                }
                return;
            case 6:
                List<EmojiCompat.InitCallback> initCallbacks = (List<EmojiCompat.InitCallback>) this.extra;
                int what = this.arg;
                int size = initCallbacks.size();
                // A what value of 1 calls onInitialized on every callback; any other value calls
                // a() on every callback instead.
                if (what != 1) {
                    for (int i = 0; i < size; i++) {
                        initCallbacks.get(i).a();
                    }
                } else {
                    for (int i = 0; i < size; i++) {
                        initCallbacks.get(i).onInitialized();
                    }
                }
                return;
            case 7:
                ItemTouchHelper helper = (ItemTouchHelper) this.target;
                RecyclerView recyclerView = helper.mRecyclerView;
                // A detached or cleared RecyclerView ends the wait without re-posting.
                if (recyclerView == null || !recyclerView.isAttachedToWindow()) {
                    return;
                }
                ItemTouchHelper.RecoverAnimation recoverAnimation = (ItemTouchHelper.RecoverAnimation) this.extra;
                if (recoverAnimation.mOverridden) {
                    return;
                }
                RecyclerView.ViewHolder swipeToDismissViewHolder = recoverAnimation.mViewHolder;
                // -1 is RecyclerView.NO_POSITION; a holder no longer in the adapter has nothing
                // left to deliver.
                if (swipeToDismissViewHolder.getAbsoluteAdapterPosition() == -1) {
                    return;
                }
                RecyclerView.ItemAnimator animator = helper.mRecyclerView.getItemAnimator();
                // The swipe is delivered only when no item animation is running and every recover
                // animation has ended; otherwise control falls through to the re-post below.
                if (animator == null || !animator.isRunning()) {
                    int count = helper.mRecoverAnimations.size();
                    boolean allAnimationsDone = true;
                    for (int i = 0; i < count; i++) {
                        if (!((ItemTouchHelper.RecoverAnimation) helper.mRecoverAnimations.get(i)).mEnded) {
                            allAnimationsDone = false;
                            break;
                        }
                    }
                    if (allAnimationsDone) {
                        // Deliver the completed swipe to the touch callback
                        EpoxyModelTouchCallback touchCallback = (EpoxyModelTouchCallback) helper.mCallback;
                        EpoxyViewHolder epoxyViewHolder = (EpoxyViewHolder) swipeToDismissViewHolder;
                        epoxyViewHolder.assertBound();
                        EpoxyModel model = epoxyViewHolder.epoxyModel;
                        epoxyViewHolder.getAdapterPosition();
                        // Fails loudly if the swiped model is not one this callback accepts.
                        if (!touchCallback.isTouchableModel(model)) {
                            throw new IllegalStateException("A model was swiped that is not a valid target: "
                                    + String.valueOf(model.getClass()));
                        }
                        o0_2 swipeCallback = (o0_2) touchCallback;
                        // Only h equal to 1 forwards the swipe; any other value drops it.
                        switch (swipeCallback.h) {
                            case 1:
                                MenuSwipeCallbacks callbacks = (MenuSwipeCallbacks) swipeCallback.i;
                                DrawingCallback onItemSwiped = callbacks.onItemSwiped;
                                // Image and text menu models pass their own item to onItemSwiped;
                                // any other model type is ignored.
                                if (model instanceof ImageItemViewModel) {
                                    EditorMenuImageItem imageItem = ((ImageItemViewModel) model).item;
                                    onItemSwiped.invoke(imageItem);
                                    return;
                                }
                                if (model instanceof EditorMainMenuItemTextModel) {
                                    EditorMenuTextItem textItem = ((EditorMainMenuItemTextModel) model).item;
                                    onItemSwiped.invoke(textItem);
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }
                // Queues this same runnable on the view, so the checks above run again until the
                // animations finish or the view detaches.
                helper.mRecyclerView.post((Runnable) this);
                return;
            case 8:
                ((IntentResultHandler) this.extra).onResult(this.arg, (Intent) this.target);
                return;
            case 9:
                ((SystemForegroundService) this.target).mNotificationManager.notify(this.arg, (Notification) this.extra);
                return;
            case 10:
                // target is the message text, extra the Context, and arg the duration, such as
                // Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
                Toast.makeText((Context) this.extra, (String) this.target, this.arg).show();
                return;
            case 11:
                ((BottomSheetBehavior) this.target).startSettling((View) this.extra, this.arg, false);
                return;
            default:
                ((AdjustSettings) this.target).ensureInitialized();
                // Uploads one vec2 built from the point's x and y to the uniform location held in
                // arg; a current GL context is needed on the calling thread.
                GLES20.glUniform2fv(this.arg, 1, new float[]{((PointF) this.extra).x, ((PointF) this.extra).y}, 0);
                return;
        }
    }
}
