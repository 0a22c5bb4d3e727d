package thumbnail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import coil.load

/**
 * Shows a background layer as its thumbnail: its image when it has one, else its colour ("#RRGGBB";
 * white when it does not parse).
 */
fun ImageView.setupBgInfo(color: String?, uri: Uri?) {
    if (uri != null) {
        load(uri)
    } else {
        setImageDrawable(ColorDrawable(runCatching { Color.parseColor(color) }.getOrDefault(Color.WHITE)))
    }
}
