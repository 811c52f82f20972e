/*
 * Adapts the cards subcomponent, a sibling of the overview one under the root subcomponent, to a
 * Provider whose get() forwards to CPTokioFragmentSubcomponentFactory.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

class CardsTokioFragmentSubcomponentFactoryProvider(
    val cardsSubcomponent: DaggerGlobalComponent.CPRootFragmentSubcomponentImpl.CPCardsFragmentSubcomponentImpl,
): Provider<Any> {
    override fun get(): Any {
        return cardsSubcomponent.CPTokioFragmentSubcomponentFactory()
    }
}
