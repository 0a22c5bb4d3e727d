package app.di2

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ModuleConfigurator's name for the DefinitionFactory set: its extraN constants are
 * DefinitionFactory's companion members, index for index.
 */
typealias ExtraDefinitions = DefinitionFactory

/**
 * Gives a definition-by-index its Koin type, so that it is registered under the type its
 * callers resolve (not under Any). The index decides what is built; the type only names it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ((Scope, ParametersHolder) -> Any?).typed(): Definition<T> = this as Definition<T>
