/*
 * Calls execute on the repository's inner repository property and returns its result unchanged.
 */
package app.remove.background

class ResultLoadingCoroutine(val repository: RemoveRepository) {

    suspend fun run() = repository.repository.execute()
}
