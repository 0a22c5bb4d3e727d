package scopes

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The Koin scope of an Android component (its own scope when it has one, else the root scope),
 * as the inlined `inject()` lookups of [app.startup.ServiceLocator] reach it.
 */
class ScopeLookup(@JvmField val scope: Scope) {
    /** Resolves the definition registered for [clazz]; a missing one throws as Koin's get does. */
    fun resolve(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
        scope.get(clazz, qualifier, parameters)

    companion object {
        @OptIn(KoinInternalApi::class)
        @JvmStatic
        fun scopeFor(callbacks: ComponentCallbacks): ScopeLookup = ScopeLookup(callbacks.getKoinScope())
    }
}
