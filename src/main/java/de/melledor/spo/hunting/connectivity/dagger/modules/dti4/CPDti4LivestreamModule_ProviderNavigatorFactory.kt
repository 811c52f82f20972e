/*
 * Wraps the livestream fragment, supplied through an InstanceFactory, in a
 * CPDti4LivestreamFragmentNavigator on each get() call. It mirrors the demo navigator factory and
 * differs only in the fragment type and the module instance it holds.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.dti4

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream.CPDti4LivestreamFragmentNavigator

import javax.inject.Provider

class CPDti4LivestreamModule_ProviderNavigatorFactory(module: CPDti4LivestreamModule,
                                                      fragment: InstanceFactory<CPDti4LivestreamFragment>) : Factory<Any>
{
    val module: CPDti4LivestreamModule = module
    val fragment: Provider<CPDti4LivestreamFragment> = fragment
    override fun get(): Any
    {
        val fragment = fragment.get()
        return CPDti4LivestreamFragmentNavigator(fragment)
    }

}
