package anime.editor

import app.billing.RemoteConfigManager
import ixvelio.app.remove.data.AnimeTransformConfig

/** Initializers of the anime editor view model's lazy fields. */
object AnimeEditorLambdas {
    /** The anime limits the app ships in Remote Config, read on first use. */
    @JvmField
    val LAZY_INITIALIZER: () -> AnimeTransformConfig = { RemoteConfigManager.getAnimeTransformConfig() }
}
