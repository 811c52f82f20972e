/*
 * Dagger factory that builds a new AdvertisementViewModel on each get call, taking the model data
 * and the navigator from their providers at that moment.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel;
import de.melledor.spo.hunting.ballistic.navigation.AdvertisementNavigator;

import javax.inject.Provider;

public final class AdvertisementViewModel_Factory implements Factory
{
    public final Provider<IAdvertisementModel> dataProvider;

    public final Provider<AdvertisementNavigator> navigatorProvider;

    public AdvertisementViewModel_Factory(
            Provider<IAdvertisementModel> dataProvider,
            Provider<AdvertisementNavigator> navigatorProvider)
    {
        this.dataProvider = dataProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get()
    {
        // The providers are asked in constructor order, data first and navigator second, and
        // nothing is cached between calls.
        return new AdvertisementViewModel(dataProvider.get(), navigatorProvider.get());
    }
}
