/*
 * Holds the application context and the MediaStore column lists that gallery queries read;
 * LoadAlbumsCoroutine passes bucketProjection as its query projection.
 */
package app.billing;

import android.app.Application;
import android.content.Context;

public final class GalleryDataSource {
    public static final String[] imageProjection = {"_id", "_display_name", "datetaken", "bucket_display_name", "mime_type"};
    public static final String[] bucketProjection = {"_id", "bucket_id", "bucket_display_name"};
    public final Context context;

    public GalleryDataSource(Application application) {
        this.context = application;
    }
}
