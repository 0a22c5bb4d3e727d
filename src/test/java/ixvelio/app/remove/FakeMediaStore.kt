package ixvelio.app.remove

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's MediaStore, which Robolectric lacks: the images table (the columns the picker reads
 * and the app's saves write) in SQLite. A test registers it under "media" ([install]) and inserts
 * photos ([put]) as the camera app would; an app's insert without a file gets one, written through
 * openOutputStream, as the gallery's own. A photo's pixels go through Robolectric's stream registry
 * (a provider's file descriptors trip Robolectric's FileDescriptor interceptor on JDK 17 without
 * --add-opens).
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id TEXT, bucket_display_name TEXT, _data TEXT, _size INTEGER, mime_type TEXT, date_added INTEGER, _display_name TEXT, relative_path TEXT, is_pending INTEGER)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        if (uri.lastPathSegment?.toLongOrNull() != null) db.query("images", projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
        else db.query("images", projection, selection, args, null, null, sort)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        // A save names no file: the gallery keeps it in its own folder, in the album of its relative path.
        if (row.getAsString("_data") == null) {
            val album = row.getAsString("relative_path")?.trimEnd('/')?.substringAfterLast('/') ?: "Pictures"
            row.put("_data", File(File(context!!.filesDir, "gallery").apply { mkdirs() }, row.getAsString("_display_name")).path)
            row.put("bucket_id", album); row.put("bucket_display_name", album)
        }
        val item = ContentUris.withAppendedId(uri, db.insert("images", null, row))
        val file = File(row.getAsString("_data"))
        val resolver = shadowOf(context!!.contentResolver)
        resolver.registerInputStreamSupplier(item) { file.inputStream() }
        resolver.registerOutputStreamSupplier(item) { file.outputStream() }
        return item
    }

    /** Sets the row's columns (a save's is_pending 0) and its size, the file's length. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val id = uri.lastPathSegment ?: return 0
        val row = ContentValues(values)
        db.query("images", arrayOf("_data"), "_id = ?", arrayOf(id), null, null, null).use { if (it.moveToFirst()) row.put("_size", File(it.getString(0)).length()) }
        return db.update("images", row, "_id = ?", arrayOf(id))
    }

    override fun getType(uri: Uri) = "image/png"
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        fun install() { Robolectric.setupContentProvider(FakeMediaStore::class.java, "media") }

        /** Inserts [photo] (a PNG file) into the album [album]; the content uri the gallery lists. */
        fun put(photo: File, album: String): Uri {
            val resolver = RuntimeEnvironment.getApplication().contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("bucket_id", album); put("bucket_display_name", album); put("_data", photo.path)
                put("_size", photo.length()); put("mime_type", "image/png"); put("date_added", System.currentTimeMillis() / 1000)
            })!!
            return uri
        }
    }
}
