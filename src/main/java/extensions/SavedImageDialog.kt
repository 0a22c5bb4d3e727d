package extensions

import app.lanrevan.BaseToolActivity
import ixvelio.app.remove.data.SaveImageResult

/** The saved-image popup for [result], with the defaults the tools pass (no session or image id). */
fun BaseToolActivity.showSavedImageDialog(result: SaveImageResult?) =
    BaseToolActivity.showSavedImageDialogDefaults(this, result, "", "", null, null, 56)
