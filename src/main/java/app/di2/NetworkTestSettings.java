/*
 * Builds a Koin module at class load by letting the VIEWMODEL_MODULE configurator populate a new
 * Module, then exposes it as settings.
 */
package app.di2;

import org.koin.core.module.Module;

public abstract class NetworkTestSettings {
    public static final Module settings;

    static {
        ModuleConfigurator mode = ModuleConfigurator.Companion.getVIEWMODEL_MODULE();
        Module registry = new Module(false);
        mode.invoke(registry);
        settings = registry;
    }
}
