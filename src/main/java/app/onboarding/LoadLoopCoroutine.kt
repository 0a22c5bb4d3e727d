package app.onboarding

class LoadLoopCoroutine(private val repository: b0.i0_2) {
    suspend fun invoke() {
        // Always passes 2 to g, whatever the repository holds.
        repository.g(2)
    }
}
