package app.lanrevan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Chạy HomeOwnerLaunchCoroutine mỗi khi vòng đời ở trạng thái STARTED.
 */
class CollectWhenStartedTask(
    private val viewModel: BaseToolActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val minState = Lifecycle.State.STARTED
        val callback = HomeOwnerLaunchCoroutine(viewModel)
        // Suspends until the lifecycle is destroyed, restarting the callback each time it reaches
        // STARTED and cancelling it below.
        viewModel.repeatOnLifecycle(minState, callback)
    }
}
