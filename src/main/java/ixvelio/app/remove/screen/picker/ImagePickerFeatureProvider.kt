/*
 * Returns a value chosen by the kind set at construction. Kind 0 gives a feature name, kind 1 a
 * new AlbumSelectionListenerHolder, and any other kind a launch through activityLauncher.
 */
package ixvelio.app.remove.screen.picker

class ImagePickerFeatureProvider(
    private val activity: ImagePickerActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Query keys match case-sensitively, so FEATURE wins over feature. If neither key nor the
        // extra is present, the result is remove_object.
        0 -> intent.data?.getQueryParameter("FEATURE")
            ?: intent.data?.getQueryParameter("feature")
            ?: intent.getStringExtra("FEATURE")
            ?: "remove_object"
        1 -> AlbumSelectionListenerHolder(activity)
        else -> activityLauncher.launch(
            ze.e_2.v(activity, "select_anime_quality")
        )
    }

    private val intent get() = activity.intent

    private val activityLauncher get() = activity.activityLauncher
}
