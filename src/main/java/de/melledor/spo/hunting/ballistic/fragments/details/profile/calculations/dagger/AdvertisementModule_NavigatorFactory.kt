/*
 * Wraps AdvertisementModule.provideNavigator as a Dagger factory. Each get() reads the fragment
 * from the provider and passes it to the static provideNavigator, which checks the result with
 * checkNotNullFromProvides.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.navigation.AdvertisementNavigator

import javax.inject.Provider

class AdvertisementModule_NavigatorFactory(
    val module: AdvertisementModule,
    fragmentProvider: InstanceFactory<CalculationAdvertisementFragment>
) : Factory<AdvertisementNavigator>
{
    val fragmentProvider: Provider<CalculationAdvertisementFragment> = fragmentProvider

    companion object
    {
        @JvmStatic
        fun provideNavigator(module: AdvertisementModule, fragment: CalculationAdvertisementFragment): AdvertisementNavigator =
            Preconditions.checkNotNullFromProvides(module.provideNavigator(fragment))
    }

    /**
     * Nothing is cached, so every call builds a new AdvertisementNavigator for the fragment the
     * provider currently returns.
     */
    override fun get(): AdvertisementNavigator = provideNavigator(module, fragmentProvider.get())
}
