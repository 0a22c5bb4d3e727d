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

/** One-off events of the enhance screen. */
enum class EnhanceEvent {
    IDLE,
    LOADING,
    NO_FACE,
    PROCESSING,
    PROCESSED,
    SAVING,
    SAVE_FAILED,
    SAVED,
    COMPLETED,
}

/** A cached enhance result for one fidelity: the input and output paths, scale and faces found. */
data class EnhanceState(
    val enhancedPath: String,
    val scale: Int,
    val originalPath: String,
    val faces: List<AdditionFaceResponse>,
)

/** Runs the enhance again at this fidelity (the retry of an enhance error). */
data class RetryEnhanceAction(val fidelity: Int) : UiAction
