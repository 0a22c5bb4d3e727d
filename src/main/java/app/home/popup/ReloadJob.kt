package app.home.popup

/**
 * Runs the repository call with argument 0: [repository] is the popup/home repository's reload
 * (R8's app.ui.h0_2.f, which no file defines), page 0 first.
 */
class ReloadJob(
    private val repository: suspend (Int) -> Unit,
) {
    suspend operator fun invoke() {
        repository(0)
    }
}
