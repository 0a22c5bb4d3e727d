/*
 * Copies a file at a given path into shared media storage inside a coroutine, then deletes the
 * original and returns a path for the saved copy. The file extension picks the video or image
 * collection, and the SDK level picks the route: on API 29 and later a MediaStore row is inserted
 * as pending, filled through its output stream and then released, while older releases copy into a
 * folder named after the app at the external storage root and register it by absolute path.
 */
package app.billing;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.karumi.dexter.R;
import storage.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SaveMediaToStorage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filePath;
    public final ImageStorage storage;

    public SaveMediaToStorage(ImageStorage imageStorage, String str, Continuation continuation) {
        super(2, continuation);
        this.storage = imageStorage;
        this.filePath = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveMediaToStorage(this.storage, this.filePath, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveMediaToStorage) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            AppPreferences fileCopier = this.storage.fileCopier;
            String filePath = this.filePath;
            // For "/cache/out/clip.MP4" the last slash segment is "clip.MP4" and the last dot
            // segment is "MP4".
            String fileName = (String) CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0));
            String extension = (String) CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
            // The extension is compared to "mp4" ignoring case, so "MP4" and "Mp4" both select the
            // video branch.
            boolean isVideo = com.android.billingclient.api.b_2.e0(extension != null ? Boolean.valueOf(StringsKt.equals(extension, "mp4", true))
                    : null);
            Context context = fileCopier.context;
            String savedPath;
            if (isVideo) {
                String appName = context.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                // Android 10 is API 29; below it the legacy file-path route is taken.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "video/mp4");
                    // date_added is stored in seconds and datetaken in milliseconds, as MediaStore
                    // defines those columns.
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("relative_path", "Movies/".concat(appName));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("title", fileName);
                    values.put("_display_name", fileName);
                    // A pending row stays hidden from other apps until is_pending is cleared after
                    // the copy.
                    values.put("is_pending", Boolean.TRUE);
                    Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        File source = new File(filePath);
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        if (stream != null) {
                            // Bytes are copied only when the resolver supplies a stream; the
                            // pending flag is still cleared afterwards.
                            AppPreferences.copy(stream, source);
                        }
                        if (stream != null) {
                            stream.close();
                        }
                        // Reusing the same values and flipping only is_pending publishes the
                        // finished row in one update.
                        values.put("is_pending", Boolean.FALSE);
                        context.getContentResolver().update(uri, values, null, null);
                        // A Throwable from delete is wrapped and discarded, so it cannot fail a
                        // copy that has already been saved.
                        try {
                            source.delete();
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    // The returned path is assembled from the Movies prefix, the app name and the
                    // file name rather than read back from the inserted row.
                    savedPath = e8.s_2.k("/storage/emulated/0/Movies/", appName, "/", fileName);
                } else {
                    // The target folder sits at the external storage root and is named after the
                    // app; mkdirs runs only when it is missing.
                    File directory = new File(Environment.getExternalStorageDirectory() + "/" + appName);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File source = new File(filePath);
                    File target = new File(directory, fileName);
                    FileOutputStream stream = new FileOutputStream(target);
                    AppPreferences.copy(stream, source);
                    stream.close();
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "video/mp4");
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("title", fileName);
                    values.put("_display_name", fileName);
                    // On these releases the row points at the copied file through its absolute
                    // path.
                    values.put("_data", target.getAbsolutePath());
                    context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        source.delete();
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    savedPath = target.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(savedPath, "getAbsolutePath(...)");
                }
            } else {
                // The image branch mirrors the video branch, but it targets the Images collection,
                // uses the Pictures folder and sets mime type image/jpg whatever the file's
                // extension.
                String appName = context.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "image/jpg");
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("relative_path", "Pictures/".concat(appName));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("title", fileName);
                    values.put("_display_name", fileName);
                    values.put("is_pending", Boolean.TRUE);
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri != null) {
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        File source = new File(filePath);
                        if (stream != null) {
                            AppPreferences.copy(stream, source);
                        }
                        if (stream != null) {
                            stream.close();
                        }
                        values.put("is_pending", Boolean.FALSE);
                        context.getContentResolver().update(uri, values, null, null);
                        try {
                            // This deletes through a fresh File for the same path, with the same
                            // effect as deleting the source object above.
                            new File(filePath).delete();
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    savedPath = e8.s_2.k("/storage/emulated/0/Pictures/", appName, "/", fileName);
                } else {
                    File directory = new File(Environment.getExternalStorageDirectory() + "/" + appName);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File source = new File(filePath);
                    File target = new File(directory, fileName);
                    FileOutputStream stream = new FileOutputStream(target);
                    AppPreferences.copy(stream, source);
                    stream.close();
                    // This legacy image row, unlike the video one, sets no title or display name,
                    // only the type, times and absolute path.
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "image/jpg");
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("_data", target.getAbsolutePath());
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        source.delete();
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    savedPath = target.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(savedPath, "getAbsolutePath(...)");
                }
            }
            return savedPath;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
