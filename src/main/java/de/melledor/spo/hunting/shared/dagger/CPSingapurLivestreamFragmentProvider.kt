/*
 * Wraps the Singapur livestream activity subcomponent as a Provider: each get() forwards to
 * CPSingapurLivestreamFragmentSubcompone and returns that result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPSingapurLivestreamFragmentProvider(val singapurLivestreamActivitySubcomponent: DaggerGlobalComponent.CPSingapurLivestreamActivitySubcomponent)
    : Provider<Any> {
    override fun get(): Any = singapurLivestreamActivitySubcomponent.CPSingapurLivestreamFragmentSubcompone()
}
