/*
 * Writes zoom settings from an ImageEngine onto a LazyModes block. Kind 0 copies the configured
 * zoom and turns overZoom off. Other kinds copy the engine's current zoom and leave overZoom
 * untouched. Both set zoomRelative to false.
 */
package app.update

import app.updatespec.LazyModes

internal class ApplyUpdateLambda(
    private val owner: ImageEngine,
    private val kind: Int,
) : (LazyModes) -> Unit {
    override fun invoke(modes: LazyModes) {
        when (kind) {
            0 -> with(modes) {
                zoom = owner.zoomConfig.zoom
                zoomRelative = false
                overZoom = false
            }
            else -> with(modes) {
                zoom = owner.engineState.currentZoom()
                zoomRelative = false
            }
        }
    }
}
