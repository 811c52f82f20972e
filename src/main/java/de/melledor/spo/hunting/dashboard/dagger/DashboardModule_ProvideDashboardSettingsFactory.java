/*
 * Factory that asks its SettingsProvider provider for a value on each get(). It passes that value,
 * with the module, to the static method, which calls provideDashboardSettings and rejects a null
 * result. No instance is kept between calls.
 */
package de.melledor.spo.hunting.dashboard.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.dashboard.services.DashboardSettings;
import de.melledor.spo.hunting.shared.providers.settings.shared.SettingsProvider;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardSettingsFactory implements Factory {
    public final DashboardModule module;

    public final Provider<SettingsProvider> settingsProviderProvider;

    public DashboardModule_ProvideDashboardSettingsFactory(
            DashboardModule module,
            Provider<SettingsProvider> settingsProviderProvider) {
        this.module = module;
        this.settingsProviderProvider = settingsProviderProvider;
    }

    @Override
    public final Object get() {
        // Returns Object because Factory is used as a raw type, so callers must cast the result to
        // DashboardSettings.
        return provideDashboardSettings(module, settingsProviderProvider.get());
    }

    public static DashboardSettings provideDashboardSettings(
            DashboardModule instance,
            SettingsProvider settingsProvider) {
        // Throws a NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideDashboardSettings(settingsProvider));
    }
}
