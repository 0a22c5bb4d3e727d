/*
 * Passes a ResultLoadingCoroutine run to d_2.l1 and returns a CustomResult.Success unchanged,
 * while a CustomResult.Error is answered with RemoveRepository.loadPassportTemplates(). Any other
 * result throws NoWhenBranchMatchedException.
 */
package app.remove.background

import kotlin.NoWhenBranchMatchedException

import com.bumptech.glide.d_2

import ixvelio.app.remove.network.model.CustomResult

class RemoveBackgroundCoroutine(val repository: RemoveRepository) {

    // an error result is replaced by the repository's fallback result
    suspend fun run() = when (val result = d_2.l1 { ResultLoadingCoroutine(repository).run() }) {
        is CustomResult.Success -> result
        is CustomResult.Error -> RemoveRepository.loadPassportTemplates()
        else -> throw NoWhenBranchMatchedException()
    }
}
