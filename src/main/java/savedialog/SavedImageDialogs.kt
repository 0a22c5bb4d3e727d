package savedialog

import app.lanrevan.BaseToolActivity
import ixvelio.app.remove.data.SaveImageResult

/**
 * The saved-image dialog (BaseToolActivity.showSavedImageDialogDefaults) with the callers' own
 * actions: [onContinueEditing] takes a tool row's pick (the saved image and the tool's name),
 * [onStartNew] the add-new button; the home button goes home.
 */
fun BaseToolActivity.showSavedImageDialogDefaults(
    image: SaveImageResult?,
    onContinueEditing: (SaveImageResult?, String) -> Unit,
    onStartNew: () -> Any,
) = BaseToolActivity.showSavedImageDialogDefaults(this, image, null, null, onContinueEditing, onStartNew, 38)
