/*
 * Static helpers for app settings and layer drawing. The get and put helpers use the private
 * "snap_edit" SharedPreferences file, and wrappers such as saveReferrer fetch the context from
 * AppContextHolder first. The DataStore from PrefsKt holds the flags and the saving counter. Its
 * setters suspend and return the suspended marker or Unit, while isTooltipShown and blockUntilDone
 * block the calling thread. The bitmap and vector helpers place and mask layer images and measure
 * rotation angles.
 */
package app.util;

import com.google.gson.Gson;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.content.Context;

import java.util.List;

import appcontext.AppContextHolder;

import app.fragment.PrefsKt;

import com.android.billingclient.api.b_2;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.SaveCounter;
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.datastore.preferences.core.PreferencesKt;

public abstract class IxveLioUtils {
    /**
     * DataStore keys. The stored names are the string literals, so changing a literal stops
     * earlier values from being read; the field names can change freely.
     */
    public static final Preferences.Key velvaVelTooltipShownKey = new Preferences.Key("is_super_erase_tooltip_shown");
    public static final Preferences.Key velvaVelEnabledKey = new Preferences.Key("is_super_erase_enabled");
    public static final Preferences.Key savingCounterKey = new Preferences.Key("saving_counter");
    public static final Preferences.Key IS_PREMIUM_KEY = new Preferences.Key("PRO_USER");
    /**
     * The flow has no replay and no extra buffer. A value emitted while nobody collects is
     * dropped; when collectors are present, emit waits until each one has taken the value.
     */
    private static final kotlinx.coroutines.flow.MutableSharedFlow<Boolean> STATUS_FLOW = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    /** The premium status as it changes (ObserveStartupTask resets the counters on true). */
    public static kotlinx.coroutines.flow.MutableSharedFlow<Boolean> statusFlow() {
        return STATUS_FLOW;
    }

    /**
     * Draws bitmap fitted so its width matches the canvas width. The matrix steps run in order:
     * center the bitmap, scale and then rotate about the canvas center, shift vertically, and
     * apply the layer offset. Reordering them moves the layer. A null bitmap throws at its first
     * getWidth call.
     */
    public static void drawBitmapWithTransform(Bitmap bitmap, Canvas canvas, NorviTraLayerTransformInfo transform) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(transform, "transform");
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        // Fit factor: a 1000-px-wide canvas and a 500-px-wide bitmap give 2.
        float scale = (float) canvas.getWidth() / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postTranslate(centerX - (bitmap.getWidth() / 2.0f), centerY - (bitmap.getHeight() / 2.0f));
        matrix.postScale(transform.getScaleX() * scale, transform.getScaleY() * scale, centerX, centerY);
        // The angle flips sign once per negative scale axis, so a mirrored layer turns the other
        // way. A zero scale on either axis makes signum 0 and drops the rotation.
        matrix.postRotate(Math.signum(transform.getScaleY()) * (Math.signum(transform.getScaleX()) * transform.getRotation()), centerX, centerY);
        // height / 2 is integer division (801 gives 400). With height 800, scale 2 and a
        // 300-px-tall bitmap, this adds 400 - 300 = 100.
        matrix.postTranslate(0.0f, (height / 2) - ((scale * bitmap.getHeight()) / 2.0f));
        float translateScale = (float) width / transform.getImageWidth();
        matrix.postTranslate(transform.getTranslateX() * translateScale, transform.getTranslateY() * translateScale);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Signed angle in degrees that turns vector1 onto vector2, taken from the difference of their
     * atan2 angles. The result lies between -360 and 360 and is not wrapped, so -350 and 10 can
     * name the same turn.
     */
    public static float angleBetweenVectors(PointF vector1, PointF vector2) {
        Intrinsics.checkNotNullParameter(vector1, "vector1");
        Intrinsics.checkNotNullParameter(vector2, "vector2");
        float length1 = (float) Math.sqrt((vector1.y * vector1.y) + (vector1.x * vector1.x));
        // Both points are normalized in place, so the caller's PointF objects change. A
        // zero-length vector gives NaN components and a NaN angle.
        vector1.x /= length1;
        vector1.y /= length1;
        float length2 = (float) Math.sqrt((vector2.y * vector2.y) + (vector2.x * vector2.x));
        vector2.x /= length2;
        vector2.y /= length2;
        // 57.29577951308232 is 180 / pi, which turns radians into degrees. (1, 0) to (0, 1) gives
        // 90, and the reverse gives -90.
        return (float) ((Math.atan2(vector2.y, vector2.x) - Math.atan2(vector1.y, vector1.x)) * 57.29577951308232d);
    }

    /**
     * Blocks the calling thread until the coroutine finishes and returns what it yields.
     */
    public static boolean blockUntilDone() {
        try {
            // The result is cast and unboxed, so a null or non-Boolean result throws here instead
            // of returning false.
            return ((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ControllerClickHandler(2, null))).booleanValue();
        } catch (InterruptedException e) {
            // An interrupted wait reads as not premium; the interrupt is kept for the caller.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * All eight get and put helpers use this same file with mode 0 (private). A missing key reads
     * as the given default here, as 0 or 0L for ints and longs, and as null for strings.
     */
    public static boolean getBooleanPref(Context ixveLioApplication, String key, boolean defaultValue) {
        return ixveLioApplication.getSharedPreferences("snap_edit", 0).getBoolean(key, defaultValue);
    }

    public static int getIntPref(Context ixveLioApplication, String key) {
        return ixveLioApplication.getSharedPreferences("snap_edit", 0).getInt(key, 0);
    }

    public static long getLongPref(Context ixveLioApplication, String key) {
        return ixveLioApplication.getSharedPreferences("snap_edit", 0).getLong(key, 0L);
    }

    public static int getSavedImageCount() {
        IxveLioApplication instance = IxveLioApplication.instance;
        return getIntPref(AppContextHolder.getContext(), "SAVED_IMAGE_COUNT");
    }

    public static app.remove.emit.MappedFlow getSettingsStore() {
        IxveLioApplication instance = IxveLioApplication.instance;
        Flow data = PrefsKt.getDataStore(AppContextHolder.getContext()).getData();
        return new app.remove.emit.MappedFlow(data, 24);
    }

    public static String getStringPref(Context ixveLioApplication, String key) {
        return ixveLioApplication.getSharedPreferences("snap_edit", 0).getString(key, null);
    }

    /**
     * Returns the crop region of bitmap with the mask's alpha applied. The region is copied into a
     * new ARGB_8888 bitmap at the origin, and the mask's same region is drawn over it. Any
     * Exception, such as a crop of zero width or height, yields null. When no rect is derived from
     * the list, the whole bitmap is used.
     */
    public static Bitmap applyMaskToBitmap(Bitmap bitmap, Bitmap maskBitmap, List list) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
        Rect cropRect = b_2.s0(list);
        if (cropRect == null) {
            cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
        Bitmap result;
        try {
            result = Bitmap.createBitmap(cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(1);
            canvas.drawBitmap(bitmap, cropRect, rect, paint);
            // DST_IN keeps the pixels already drawn, scaled by the mask's alpha. The same source
            // rect is read from both bitmaps, so the mask has to share bitmap's size and
            // placement.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(maskBitmap, cropRect, rect, paint);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    public static long getLimitedDealCountdownTime() {
        IxveLioApplication instance = IxveLioApplication.instance;
        return getLongPref(AppContextHolder.getContext(), "START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS");
    }

    public static void putBooleanPref(Context ixveLioApplication, String key, boolean value) {
        ixveLioApplication.getSharedPreferences("snap_edit", 0).edit().putBoolean(key, value).apply();
    }

    /**
     * The argument order differs across the put helpers: here the value comes before the key, and
     * putLongPref takes the value first of all.
     */
    public static void putIntPref(Context ixveLioApplication, int value, String key) {
        ixveLioApplication.getSharedPreferences("snap_edit", 0).edit().putInt(key, value).apply();
    }

    public static void putLongPref(long value, Context ixveLioApplication, String key) {
        ixveLioApplication.getSharedPreferences("snap_edit", 0).edit().putLong(key, value).apply();
    }

    public static void putStringPref(Context ixveLioApplication, String key, String value) {
        ixveLioApplication.getSharedPreferences("snap_edit", 0).edit().putString(key, value).apply();
    }

    public static void saveReferrer(String referrer) {
        IxveLioApplication instance = IxveLioApplication.instance;
        putStringPref(AppContextHolder.getContext(), "REFERRER", referrer);
    }

    public static void saveSavedImageCount(int count) {
        IxveLioApplication instance = IxveLioApplication.instance;
        putIntPref(AppContextHolder.getContext(), count, "SAVED_IMAGE_COUNT");
    }

    /**
     * Suspending write of saveCounter under savingCounterKey; a new Gson is created for each call.
     */
    public static Object persistSavingCounter(SaveCounter saveCounter, Continuation continuation) {
        IxveLioApplication instance = IxveLioApplication.instance;
        Object result = PreferencesKt.edit(PrefsKt.getDataStore(AppContextHolder.getContext()), (preferences, editContinuation) -> {
            // Stored as JSON, the form the counter flow parses back.
            preferences.set(savingCounterKey, new Gson().toJson(saveCounter));
            return Unit.INSTANCE;
        }, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object setVelvaVelEnabled(boolean enabled, Continuation continuation) {
        IxveLioApplication instance = IxveLioApplication.instance;
        Object result = PreferencesKt.edit(PrefsKt.getDataStore(AppContextHolder.getContext()), (preferences, editContinuation) -> {
            preferences.set(velvaVelEnabledKey, Boolean.valueOf(enabled));
            return Unit.INSTANCE;
        }, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Blocks the calling thread, like blockUntilDone, until the DataStore gives its current
     * preferences. A missing key reads as not shown.
     */
    public static boolean isTooltipShown() throws InterruptedException {
        Flow data = PrefsKt.getDataStore(AppContextHolder.getContext()).getData();
        // first takes the current snapshot and stops collecting. Unlike blockUntilDone, an
        // interrupt here escapes as InterruptedException.
        Preferences preferences = (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, firstContinuation) -> FlowKt.first(data, firstContinuation));
        // Boolean.TRUE.equals also reads a stored false, or a value of another type, as not shown.
        return Boolean.TRUE.equals(preferences.get(velvaVelTooltipShownKey));
    }

    public static Object setTooltipShown(boolean shown, Continuation continuation) {
        Object result = PreferencesKt.edit(PrefsKt.getDataStore(AppContextHolder.getContext()), (preferences, editContinuation) -> {
            preferences.set(velvaVelTooltipShownKey, Boolean.valueOf(shown));
            return Unit.INSTANCE;
        }, continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
