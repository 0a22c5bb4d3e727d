package kq

/**
 * One applied edit of the object-removal editor, kept on ItemSelectionState's stacks: the result
 * image and mask, the session ids, the erased object ids, and whether text ([marked]) or wires
 * ([hidden]) were removed by it.
 */
data class HistoryEntry(
    val imageUrl: String?,
    val maskUrl: String?,
    val sessionId: String?,
    val resultSessionId: String?,
    val imageId: String?,
    val ids: List<String>,
    val hasResult: Boolean,
    @JvmField val hidden: Boolean,
    @JvmField val marked: Boolean,
)
