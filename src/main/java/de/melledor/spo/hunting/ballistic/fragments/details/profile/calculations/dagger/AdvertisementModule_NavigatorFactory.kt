package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.navigation.AdvertisementNavigator

class AdvertisementModule_NavigatorFactory : Factory<AdvertisementNavigator>
{
    companion object
    {
        @JvmStatic
        fun provideNavigator(module: AdvertisementModule, fragment: CalculationAdvertisementFragment): AdvertisementNavigator = AdvertisementNavigator(fragment)
    }

    // Direct use is not supported
    override fun get(): AdvertisementNavigator = throw NullPointerException()
}
