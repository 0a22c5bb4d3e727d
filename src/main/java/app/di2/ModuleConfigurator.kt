/*
 * Registers Koin dependency-injection definitions into a module, choosing one of six fixed sets by
 * an integer id. The class is a function from Module to Unit, so an instance can be passed
 * wherever a Module.() -> Unit body is expected, and invoke runs when that module is built. The
 * companion object holds one preset per set, so startup code picks a set by constant rather than
 * by number. Definitions registered with single give one shared instance per container, and those
 * registered with factory give a new instance on every lookup.
 */
package app.di2

import auth.TokenProvider
import melvovan.MelvoVanViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/** Koin module bodies; [moduleId] selects which set of definitions gets registered. */
class ModuleConfigurator(val moduleId: Int) : (Module) -> Unit {
    /**
     * Each call adds definitions to the registry it is given. Invoking the same configurator on
     * one module twice declares every definition twice, and whether a repeated type and qualifier
     * replaces the first entry or fails depends on the container's override setting.
     */
    override fun invoke(registry: Module) {
        // Ids 0 to 4 have their own branches, and every other value falls to the else set,
        // including 5, negatives and larger numbers. For example, ModuleConfigurator(9) registers
        // the same view-model set as VIEWMODEL_MODULE.
        when (moduleId) {
            // Core set: one factory followed by three singletons.
            0 -> {
                registry.factory(definition = ServiceDefinitions.definition0)
                registry.single(definition = ServiceDefinitions.definition1)
                registry.single(definition = ServiceDefinitions.definition2)
                registry.single(definition = ServiceDefinitions.definition3)
            }

            // Mixes singletons and factories. A factory entry here is rebuilt on each get(), so
            // only the single entries keep state that callers share.
            1 -> {
                registry.single(definition = ServiceDefinitions.definition8)
                registry.factory(definition = ServiceDefinitions.definition9)
                registry.factory(definition = ServiceDefinitions.definition10)
                registry.factory(definition = ServiceDefinitions.definition11)
                registry.single(definition = ServiceDefinitions.definition12)
                // JwtTokenFactory's TokenProvider: one per container, so all clients share its token.
                registry.single { TokenProvider() }
                registry.factory(definition = ServiceDefinitions.definition13)
                registry.factory(definition = ServiceDefinitions.definition14)
                registry.factory(definition = ServiceDefinitions.definition15)
                registry.factory(definition = ServiceDefinitions.definition16)
                registry.factory(definition = ServiceDefinitions.definition4)
                // These two definitions are keyed by string qualifier, so a lookup must pass the
                // matching qualifier. An unqualified get() for their type selects neither of them.
                registry.factory(StringQualifier("auth"), ServiceDefinitions.definition5)
                registry.factory(StringQualifier("noAuth"), ServiceDefinitions.definition6)
                registry.factory(definition = ServiceDefinitions.definition7)
            }

            2 -> {
                registry.factory(definition = ServiceDefinitions.definition17)
                registry.factory(definition = ServiceDefinitions.definition18)
                registry.single(definition = ServiceDefinitions.definition19)
                registry.single(definition = ServiceDefinitions.definition20)
            }

            // All fifteen entries here are singletons, each built once on its first lookup and
            // then shared.
            3 -> {
                registry.single(definition = ServiceDefinitions.definition27)
                registry.single(definition = ServiceDefinitions.definition28)
                registry.single(definition = ServiceDefinitions.definition29)
                registry.single(definition = ExtraDefinitions.extra0)
                registry.single(definition = ExtraDefinitions.extra1)
                registry.single(definition = ExtraDefinitions.extra2)
                registry.single(definition = ExtraDefinitions.extra3)
                registry.single(definition = ExtraDefinitions.extra4)
                registry.single(definition = ExtraDefinitions.extra5)
                registry.single(definition = ServiceDefinitions.definition21)
                registry.single(definition = ServiceDefinitions.definition22)
                registry.single(definition = ServiceDefinitions.definition23)
                registry.single(definition = ServiceDefinitions.definition24)
                registry.single(definition = ServiceDefinitions.definition25)
                registry.single(definition = ServiceDefinitions.definition26)
            }

            // Two singletons, both taken from ExtraDefinitions.
            4 -> {
                registry.single(definition = ExtraDefinitions.extra6)
                registry.single(definition = ExtraDefinitions.extra7)
            }

            else -> {
                // Every entry in this set is a factory, so each lookup gets a fresh instance.
                // Entries from ExtraDefinitions and ViewModelFactory are interleaved, and
                // factory10 and factory20 through factory25 are registered before the remaining
                // numbered factories.
                registry.factory(definition = ExtraDefinitions.extra18)
                registry.factory(definition = ExtraDefinitions.extra29)
                registry.factory(definition = ViewModelFactory.factory10)
                registry.factory(definition = ViewModelFactory.factory20)
                registry.factory(definition = ViewModelFactory.factory21)
                registry.factory(definition = ViewModelFactory.factory22)
                registry.factory(definition = ViewModelFactory.factory23)
                registry.factory(definition = ViewModelFactory.factory24)
                registry.factory(definition = ViewModelFactory.factory25)
                // The refine screen's view model, which no numbered factory builds.
                registry.factory { MelvoVanViewModel(get(), get(), androidContext(), get()) }
                registry.factory(definition = ExtraDefinitions.extra8)
                registry.factory(definition = ExtraDefinitions.extra9)
                registry.factory(definition = ExtraDefinitions.extra10)
                registry.factory(definition = ExtraDefinitions.extra11)
                registry.factory(definition = ExtraDefinitions.extra12)
                registry.factory(definition = ExtraDefinitions.extra13)
                registry.factory(definition = ExtraDefinitions.extra14)
                registry.factory(definition = ExtraDefinitions.extra15)
                registry.factory(definition = ExtraDefinitions.extra16)
                registry.factory(definition = ExtraDefinitions.extra17)
                registry.factory(definition = ExtraDefinitions.extra19)
                registry.factory(definition = ExtraDefinitions.extra20)
                registry.factory(definition = ExtraDefinitions.extra21)
                registry.factory(definition = ExtraDefinitions.extra22)
                registry.factory(definition = ExtraDefinitions.extra23)
                registry.factory(definition = ExtraDefinitions.extra24)
                registry.factory(definition = ExtraDefinitions.extra25)
                registry.factory(definition = ExtraDefinitions.extra26)
                registry.factory(definition = ExtraDefinitions.extra27)
                registry.factory(definition = ExtraDefinitions.extra28)
                registry.factory(definition = ViewModelFactory.factory0)
                registry.factory(definition = ViewModelFactory.factory1)
                registry.factory(definition = ViewModelFactory.factory2)
                registry.factory(definition = ViewModelFactory.factory3)
                registry.factory(definition = ViewModelFactory.factory4)
                registry.factory(definition = ViewModelFactory.factory5)
                registry.factory(definition = ViewModelFactory.factory6)
                registry.factory(definition = ViewModelFactory.factory7)
                registry.factory(definition = ViewModelFactory.factory8)
                registry.factory(definition = ViewModelFactory.factory9)
                registry.factory(definition = ViewModelFactory.factory11)
                registry.factory(definition = ViewModelFactory.factory12)
                registry.factory(definition = ViewModelFactory.factory13)
                registry.factory(definition = ViewModelFactory.factory14)
                registry.factory(definition = ViewModelFactory.factory15)
                registry.factory(definition = ViewModelFactory.factory16)
                registry.factory(definition = ViewModelFactory.factory17)
                registry.factory(definition = ViewModelFactory.factory18)
                registry.factory(definition = ViewModelFactory.factory19)
            }
        }
    }

    /**
     * The six presets cover ids 0 to 5. Id 5 has no branch of its own and reaches the else set.
     */
    companion object {
        val CORE_MODULE = ModuleConfigurator(0)
        val AUTH_MODULE = ModuleConfigurator(1)
        val PROFILE_MODULE = ModuleConfigurator(2)
        val REPOSITORY_MODULE = ModuleConfigurator(3)
        val DOMAIN_MODULE = ModuleConfigurator(4)
        val VIEWMODEL_MODULE = ModuleConfigurator(5)
    }
}
