/*
 * Wraps AdvertisementModule.provideData as a Dagger factory. Each get() reads the fragment from
 * the provider and passes it, with the module, to the static provideData. That method sends the
 * result through checkNotNullFromProvides, which rejects a null.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationAdvertisementFragment
import de.melledor.spo.hunting.ballistic.models.calculations.IAdvertisementModel

import javax.inject.Provider

class AdvertisementModule_DataFactory(
    val module: AdvertisementModule,
    fragmentProvider: InstanceFactory<CalculationAdvertisementFragment>
) : Factory<IAdvertisementModel>
{
    /**
     * The constructor takes an InstanceFactory but keeps it only as a plain Provider, and only
     * get() reads it.
     */
    val fragmentProvider: Provider<CalculationAdvertisementFragment> = fragmentProvider

    companion object
    {
        @JvmStatic
        fun provideData(module: AdvertisementModule, fragment: CalculationAdvertisementFragment): IAdvertisementModel
        {
            return Preconditions.checkNotNullFromProvides(module.provideData(fragment))
        }
    }

    override fun get(): IAdvertisementModel = provideData(module, fragmentProvider.get())
}
