/*
 * Passes a prepared EraseObjectModel's fields, positionally, to the repository's eraseObject and
 * returns its response unchanged. Any exception from the repository propagates to the caller.
 */
package app.billing

import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponse

class EraseObjectRequest(private val owner: EditorDependencies, private val model: EraseObjectModel) {
    suspend fun run(): EraseObjectResponse {
        return owner.repository.eraseObject(
            model.invokeSd,
            model.sessionId,
            model.originalImage,
            model.maskBasePart,
            model.maskBrushPart,
            model.maskObjects,
            model.originalSessionId,
            model.maskWirePart,
            model.maskTextPart
        )
    }
}
