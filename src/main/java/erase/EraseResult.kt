package erase

import android.graphics.Bitmap
import ixvelio.app.remove.network.model.EraseObjectResponse

/** What BuildEraseRequest gives back: the server's response, the erased mask ids and the edited image. */
data class EraseResult(
    val eraseResponse: EraseObjectResponse,
    val masks: List<String>,
    val preview: Bitmap?,
)
