/*
 * Dagger factory that creates a BallisticCalculationTablesViewModel on each get call, passing the
 * global settings and the parent BallisticTabsViewModel as its root model.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class BallisticCalculationTablesViewModel_Factory
    implements Factory
{
    public final Provider<GlobalSettings> globalSettingsProvider;

    public final Provider<BallisticTabsViewModel> rootModelProvider;

    public BallisticCalculationTablesViewModel_Factory(
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<BallisticTabsViewModel> rootModelProvider) {
        this.globalSettingsProvider = globalSettingsProvider;
        this.rootModelProvider = rootModelProvider;
    }

    @Override
    public final Object get() {
        // No instance is kept here, and each call fetches values from both providers again.
        // Whether the parent is shared therefore depends on its provider's scope.
        return new BallisticCalculationTablesViewModel(
                globalSettingsProvider.get(),
                rootModelProvider.get());
    }
}
