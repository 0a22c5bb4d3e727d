package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.net.Uri
import anime.editor.ShareTarget
import com.android.billingclient.api.b_2
import java.io.File

/** The app helper that R8 merged into this holder: sharing a saved result. */
abstract class f_2 {
    companion object {
        /**
         * Shares the file at [path] (a file path or a content uri) as [mimeType] through ACTION_SEND,
         * to the app of [target], or through the system chooser for ALL or when that app is missing.
         */
        @JvmStatic
        fun k0(context: Context, path: String, mimeType: String, target: ShareTarget) {
            val uri = if (path.startsWith("content:")) Uri.parse(path) else b_2.W(context, File(path))
            val send =
                Intent(Intent.ACTION_SEND)
                    .setType(mimeType)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            target.packageName?.let { send.setPackage(it) }
            val intent =
                if (send.`package` != null && send.resolveActivity(context.packageManager) != null) {
                    send
                } else {
                    Intent.createChooser(send.setPackage(null), null)
                }
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
