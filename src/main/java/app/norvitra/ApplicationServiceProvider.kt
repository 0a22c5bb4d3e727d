/*
 * Zero-argument function object that builds a new ServiceHolder around the application from
 * AppContextHolder on every call.
 */
package app.norvitra

import appcontext.AppContextHolder
import kotlin.jvm.internal.Lambda
import services.ServiceHolder

object ApplicationServiceProvider : Lambda<ServiceHolder>(0), () -> ServiceHolder {
    override fun invoke(): ServiceHolder {
        val application = AppContextHolder.application()
        return ServiceHolder(application)
    }
}
