/*
 * Configures a graphics layer's shadow and outline. Elevation is the layer's own density times the
 * density field, for example 2 × 4 = 8, followed by shape, clip and both shadow colors. The scope
 * must be a LayerScopeImpl or the cast throws.
 */
package painter

import graphics.GraphicsLayerScope
import graphics.LayerScopeImpl
import graphics.Shape

class GraphicsLayerBlock(
    val density: Float,
    val shape: Shape,
    val clip: Boolean,
    val ambientShadowColor: Long,
    val spotShadowColor: Long,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(e: GraphicsLayerScope) {
        val scope = e as LayerScopeImpl
        scope.setShadowElevation(scope.graphicsDensity.density * density)
        scope.setShape(shape)
        if (scope.clip != clip) {
            // 0x4000 marks the clip flag as changed
            scope.mutatedFields = scope.mutatedFields or 0x4000
            scope.clip = clip
        }
        scope.setAmbientShadowColor(ambientShadowColor)
        scope.setSpotShadowColor(spotShadowColor)
    }
}
