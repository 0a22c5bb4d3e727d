package app.enhance2

import app.editor.EditorState
import app.uistate.UiAction
import ixvelio.app.remove.network.model.AdditionFaceResponse

/** The face selection applies to every face found. */
object ImageResultLambda : EditorState

/** The face selection applies to the one face with this id (the face row's pick of that face). */
data class SelectFaceAction(val faceId: Int?) : EditorState, UiAction

/** The same state under the name the view model's files use. */
typealias AlbumState = SelectFaceAction

/** The face models on offer and the faces found, for the face picker. */
data class FaceListState(
    val numOfModels: Int,
    val faces: List<AdditionFaceResponse>,
)

/** A status of the enhance screen, as its status observer (EnhanceStateObserver) reads it. */
interface EnhanceUiState

/**
 * One-off events of the enhance screen: the view model sends them on eventChannel (the status
 * observer, EnhanceStateObserver: saving, saved, errors) and on eventChannel2 (the enhance job's
 * loading and face events, EnhanceImageActivity.handleEvent).
 */
enum class EnhanceStatus : EnhanceUiState {
    IDLE,
    INITIAL,
    LOADING,
    READY,
    NO_FACES,
    PROCESSING,
    PROCESSED,
    SAVING,
    SAVE_FAILED,
    SAVED,
    COMPLETED,
    DISMISS_LOADING,
    API_ERROR,
    NETWORK_ERROR,
    SERVER_ERROR,
    RESET,
}

/** The same events under the name the enhance job's files use. */
typealias EnhanceEvent = EnhanceStatus

/** A cached enhance result for one fidelity: the input and output paths, scale and faces found. */
data class EnhanceState(
    val enhancedPath: String,
    val scale: Int,
    val originalPath: String,
    val faces: List<AdditionFaceResponse>,
)

/** Runs the enhance again at this fidelity (the retry of an enhance error). */
data class RetryEnhanceAction(val fidelity: Int) : UiAction
