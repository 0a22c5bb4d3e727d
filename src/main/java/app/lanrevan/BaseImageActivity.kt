package app.lanrevan

import android.content.Intent
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/**
 * Base of the screens that only hand a picked image back (the simple picker): a tool screen
 * whose view model the subclass supplies through getToolViewModel().
 */
abstract class BaseImageActivity : BaseToolActivity() {

    /**
     * Opens the full picker for [feature] and asks it to send the picked image back here, where
     * the photo picker's callback takes it.
     */
    open fun openImagePicker(feature: String) {
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("FEATURE", feature)
        intent.putExtra("SHOULD_SEND_RESULT", true)
        photoPicker.launch(intent)
    }
}
