package app.editor.actions

import android.content.Context
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import app.melvovan.TemplateImageCache
import app.util.HistoryStack
import auth.ApiCallChannel
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * View model of the layer editor's image actions (retouch upload and the template image cache);
 * Koin builds it with the template image cache before the shared four dependencies.
 */
class EditorViewModel2(
    @JvmField val imageCache: TemplateImageCache,
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    @JvmField val context: Context,
    call: ApiCallChannel,
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /** The layer editor's undo/redo history (layer changes and resizes). */
    @JvmField
    val undoRedoManager = HistoryStack<UndoRedoLayerState>()
}
