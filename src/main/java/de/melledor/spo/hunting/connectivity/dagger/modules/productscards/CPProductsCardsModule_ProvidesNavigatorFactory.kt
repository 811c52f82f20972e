/*
 * Produces a CPCardsNavigator for the CPCardsFragment held by an instance factory, and returns it
 * typed as Any.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.productscards

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.navigators.productscards.CPCardsNavigator

import javax.inject.Provider

class CPProductsCardsModule_ProvidesNavigatorFactory(module: de.melledor.spo.hunting.connectivity.dagger.modules.productscards.CPProductsCardsModule, fragmentProvider: InstanceFactory<de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment>) :
        Factory<Any> {
    @JvmField
    val module: CPProductsCardsModule = module

    @JvmField
    val fragmentProvider: Provider<CPCardsFragment> = fragmentProvider

    /**
     * The fragment comes from an InstanceFactory, so every call hands the same fragment instance
     * to a newly built navigator.
     */
    override fun get(): Any {
        val fragment = fragmentProvider.get()
        return CPCardsNavigator(fragment)
    }
}
