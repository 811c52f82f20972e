/*
 * Wraps the livestream demo fragment, supplied through an InstanceFactory, in a
 * CPDti4LivestreamFragmentNavigator on each get() call. Every navigator produced refers to that
 * one fragment instance.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream.CPDti4LivestreamFragmentNavigator

import javax.inject.Provider

class CPDti4LivestreamDemoModule_ProviderNavigatorFactory(module: CPDti4LivestreamDemoModule,
                                                          fragment: InstanceFactory<CPDti4LivestreamDemoFragment>) : Factory<Any>
{
    val module: CPDti4LivestreamDemoModule = module
    val fragment: Provider<CPDti4LivestreamDemoFragment> = fragment
    override fun get(): Any
    {
        val fragment = fragment.get()
        // Same navigator class as the regular livestream navigator factory, here given the demo
        // fragment.
        return CPDti4LivestreamFragmentNavigator(fragment)
    }

}
