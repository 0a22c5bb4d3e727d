package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/**
 * Picks another photo with the app's own picker, asked to send the photo back (SHOULD_SEND_RESULT)
 * rather than open a tool: the result is the picked uri, or null when the pick was cancelled.
 */
class PickImageContract : ActivityResultContract<Unit?, Uri?>() {

    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(context, ImagePickerActivity::class.java)
            .putExtra("FEATURE", "enhance_image")
            .putExtra("SHOULD_SEND_RESULT", true)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
