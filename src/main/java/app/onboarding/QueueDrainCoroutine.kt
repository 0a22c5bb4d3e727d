package app.onboarding

class QueueDrainCoroutine(private val repository: b0.i0_2, private val onDrained: () -> Unit) {

    suspend fun run() {
        val state = repository

        // When the count is above zero, g gets the last index, count minus 1, and onDrained is
        // skipped; with zero items only onDrained runs.
        if (state.e.b.l() > 0) {
            val i = state.e.b.l() - 1
            state.g(i)
            return
        }
        onDrained()
    }
}
