/*
 * Dagger factory for BallisticBulletSelectionViewModel; each get call builds a new view model from
 * the IBallisticDataProvider its provider yields at that moment.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import javax.inject.Provider;

public final class BallisticBulletSelectionViewModel_Factory implements Factory {
    public final Provider<IBallisticDataProvider> dataServiceProvider;

    public BallisticBulletSelectionViewModel_Factory(
            Provider<IBallisticDataProvider> dataServiceProvider) {
        this.dataServiceProvider = dataServiceProvider;
    }

    @Override
    public final Object get() {
        // The return type is Object because Factory is implemented without a type argument.
        return new BallisticBulletSelectionViewModel(dataServiceProvider.get());
    }
}
