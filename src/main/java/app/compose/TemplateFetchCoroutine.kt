/*
 * Loads passport templates for CountryAwareViewModel and publishes them to its templates flow. The
 * config decides the source. When getTemplateFromApi() is true, RemoveBackgroundCoroutine runs on
 * Dispatchers.IO; otherwise RemoveRepository.loadPassportTemplates() runs on the caller's context.
 */
package app.compose

import app.billing.ConfigProvider
import app.remove.background.RemoveBackgroundCoroutine
import app.remove.background.RemoveRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.PassportTemplate

suspend fun CountryAwareViewModel.fetchTemplates() {
    val config = ConfigProvider.norviTraHomeConfig() as NorviTraHomeConfig
    val fetched = if (config.getTemplateFromApi()) {
        withContext(Dispatchers.IO) { RemoveBackgroundCoroutine(this@fetchTemplates.repository).run() }
    } else {
        RemoveRepository.loadPassportTemplates()
    }
    // Success replaces the list and Error goes to handleResultError, while any other result
    // changes neither. resetState runs after every fetch that returns.
    if (fetched is CustomResult.Success<*>) {
        val templateList = fetched.data as List<PassportTemplate>
        val stateFlowValue = templates
        while (true) {
            val oldValue = stateFlowValue.value
            if (stateFlowValue.compareAndSet(oldValue, templateList)) break
        }
    } else if (fetched is CustomResult.Error) {
        this.handleResultError(fetched)
    }
    this.resetState()
}
