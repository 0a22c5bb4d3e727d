package app.home.popup

import app.ui.h0_2

/**
 * Runs the repository call with argument 0.
 */
class ReloadJob(
    private val repository: h0_2,
) {
    suspend operator fun invoke() {
        repository.f(0)
    }
}
