package app.analytics

/**
 * Converts a (face id, model) pair into a JSON string.
 */
class FaceJsonMapper : Function1<Pair<*, *>, String> {
    override fun invoke(pair: Pair<*, *>): String {
        // Both values are concatenated as-is, so a null prints as null.
        return "{\"face_id\":" + pair.first + ",\"model\":" + pair.second + "}"
    }

    companion object {
        @JvmField
        val instance: FaceJsonMapper = FaceJsonMapper()
    }
}
