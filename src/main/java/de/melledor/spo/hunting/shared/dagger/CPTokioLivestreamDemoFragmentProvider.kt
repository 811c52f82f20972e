/*
 * Supplies an object on each get() by calling CPTokioLivestreamDemoFragmentSubcomponent on the
 * held activitySubcomponent, returned as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CPTokioLivestreamDemoFragmentProvider(
    val activitySubcomponent: DaggerGlobalComponent.CPTokioLivestreamActivitySubcomponent
) : Provider<Any> {

    override fun get(): Any = activitySubcomponent.CPTokioLivestreamDemoFragmentSubcomponent()
}
