package effects

import ixvelio.app.remove.data.Effect

/**
 * The anime effect chosen for the next transform: the effect (null until one is picked) and the
 * number of results asked for ("1" by default).
 */
data class AnimeEffectRequest(
    @JvmField val effect: Effect?,
    @JvmField val nResult: String,
)
