/*
 * Coroutine body that builds the gallery album list from MediaStore images. It queries external
 * images newest first, excluding TIFF, and turns each cursor row into a GalleryImage. It then
 * groups the images by bucket name and emits one Album per bucket, sorted by name ignoring case.
 * An extra all-photos album goes last, using the first album's cover and the sum of all counts; if
 * the query returns null, that album is returned alone with count 0 and a null cover.
 */
package app.billing;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import android.database.Cursor;
import eq.Album;
import eq.GalleryImage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ixvelio.app.remove.R;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class LoadAlbumsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryDataSource dataSource;

    public LoadAlbumsCoroutine(GalleryDataSource dataSource, Continuation continuation) {
        super(2, continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAlbumsCoroutine(dataSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the data source into a fresh instance; invoke then runs the body straight
        // through, since invokeSuspend has no suspension point and returns the list directly.
        return ((LoadAlbumsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any query runs.
        ResultKt.throwOnFailure(obj);
        // Starts empty so that a null cursor still produces the all-photos entry on its own.
        List list2 = EmptyList.INSTANCE;
        String[] strArr = GalleryDataSource.bucketProjection;
        GalleryDataSource galleryDataSource = dataSource;
        Context context = galleryDataSource.context;
        int totalCount = 0;
        String str = "";
        Cursor query;
        
        // On API 29 and later, the selection also drops rows whose _size is not above 0; both
        // branches exclude the TIFF MIME type and sort by date_added descending.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = context.getContentResolver();
            String[] strArr2 = new String[1];
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
            // If the platform reports no MIME type for tiff, an empty string is bound, so the
            // single placeholder always has an argument.
            strArr2[0] = mimeTypeFromExtension != null ? mimeTypeFromExtension : str;
            query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "_size > 0 AND mime_type != ?", strArr2, "date_added DESC", null);
        } else {
            ContentResolver contentResolver2 = context.getContentResolver();
            String[] strArr4 = new String[1];
            String mimeTypeFromExtension2 = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
            strArr4[0] = mimeTypeFromExtension2 != null ? mimeTypeFromExtension2 : str;
            query = contentResolver2.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "mime_type != ?", strArr4, "date_added DESC", null);
        }
        Uri uri = null;
        if (query != null) {
            try {
                // generateSequence stops at the first null, so the lambda walks the cursor until
                // moveToNext returns false. toList consumes the rows while the cursor is still
                // open, and rows that fromCursor maps to null are dropped.
                Sequence t_2Var = SequencesKt.map(SequencesKt.generateSequence(() -> query.moveToNext() ? query : null), row -> GalleryImage.fromCursor((Cursor) row));
                Iterable iterable2 = (Iterable) SequencesKt.toList(SequencesKt.filterNotNull(t_2Var));
                // Group the images by bucket
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // LinkedHashMap keeps buckets in first-seen order, and each bucket's list keeps
                // the query's newest-first order.
                for (Object obj2 : iterable2) {
                    String bucketName = ((GalleryImage) obj2).bucketName;
                    Object obj3 = linkedHashMap.get(bucketName);
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                        linkedHashMap.put(bucketName, obj3);
                    }
                    ((List) obj3).add(obj2);
                }
                // The case-insensitive TreeMap sorts albums by name ignoring case. Bucket names
                // that differ only by case share one key, and putAll keeps the later bucket's
                // image list in place of the earlier one.
                TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                treeMap.putAll(linkedHashMap);
                ArrayList arrayList = new ArrayList(treeMap.size());
                for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                    Object key = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
                    String str2 = (String) key;
                    CharSequence name = (CharSequence) entry.getKey();
                    // An empty bucket name gets the localized storage-section string as its
                    // display name, while the first Album argument keeps the empty key.
                    if (name.length() == 0) {
                        name = context.getString(R.string.image_picker_section_storage);
                    }
                    Intrinsics.checkNotNullExpressionValue(name, "ifEmpty(...)");
                    String str3 = (String) name;
                    Object value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
                    // The bucket's first image, the newest by query order, supplies the cover;
                    // each list was created while adding an image, so it is never empty here.
                    GalleryImage firstImage = (GalleryImage) CollectionsKt.firstOrNull((List) value);
                    Uri uri2 = firstImage != null ? firstImage.uri : null;
                    Object value2 = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value2, "<get-value>(...)");
                    int size = ((Collection) value2).size();

                    arrayList.add(new Album(str2, str3, uri2, size));
                }
                // Copies the albums into a read-only list before the cursor is closed.
                list2 = CollectionsKt.toList(arrayList);
            } catch (Throwable th3) {
                // On any failure, closeFinally closes the cursor and attaches any close failure to
                // the original exception, which then propagates out of the coroutine.
                try {
                    throw th3;
                } finally {
                    CloseableKt.closeFinally(query, th3);
                }
            }
            // On the normal path, the cursor is closed once the albums are built.
            CloseableKt.closeFinally(query, null);
        }
        String string = context.getString(R.string.image_picker_section_all_photos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The all-photos cover is the newest image of the bucket that sorts first by name, not
        // necessarily the newest image overall.
        Album album = (Album) CollectionsKt.firstOrNull(list2);
        if (album != null) {
            uri = album.coverUri;
        }
        Iterable iterable = (Iterable) list2;
        // The total is the sum of bucket sizes; for example, buckets of 12 and 3 images give 15,
        // and images displaced by a case-only name collision are not counted.
        for (Album album2 : (Iterable<Album>) iterable) {
            totalCount += album2.count;
        }
        // Prepend-free "all photos" entry appended after the bucket albums
        return CollectionsKt.plus(iterable, (Collection) CollectionsKt.listOf(new Album("-1000L", string, uri, totalCount)));
    }
}
