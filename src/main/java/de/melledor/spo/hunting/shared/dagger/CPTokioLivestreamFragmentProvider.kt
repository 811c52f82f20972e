/*
 * Each get() call hands back what CPTokioLivestreamFragmentSubcomponentFactory() on the held
 * activitySubcomponent yields, typed as Any for callers.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPTokioLivestreamFragmentProvider(
    val activitySubcomponent: DaggerGlobalComponent.CPTokioLivestreamActivitySubcomponent
) : Provider<Any> {

    override fun get(): Any = activitySubcomponent.CPTokioLivestreamFragmentSubcomponentFactory()
}
