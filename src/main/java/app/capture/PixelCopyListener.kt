/*
 * Takes the result code of a PixelCopy request and passes it, with both constructor values, to
 * x9_2.a.
 */
package app.capture

import android.view.PixelCopy
import com.inmobi.media.x9_2
import kotlin.jvm.internal.x_2

class PixelCopyListener(
	@JvmField val callback: x_2,
	@JvmField val bitmapHolder: x9_2,
) : PixelCopy.OnPixelCopyFinishedListener {

	override fun onPixelCopyFinished(copyResult: Int) {
		x9_2.a(callback, bitmapHolder, copyResult)
	}
}
