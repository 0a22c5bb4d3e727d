/*
 * Action run after an access check: mode 0 prepares a save, and any other mode, as the share path
 * passes, selects the photo.
 */
package ixvelio.app.remove.screen.profilephoto

class SaveImageAction(
    private val activity: ProfilePhotoActivity,
    private val request: ProfilePhotoInfo,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.viewModel.prepareSaveOrShare(request, ProfilePhotoStatus.SAVE)
            }
            else -> {
                activity.viewModel.selectPhoto(request)
            }
        }
    }
}
