/*
 * Wraps the Sentosa livestream activity subcomponent as a Provider whose get() forwards to
 * CPSentosaLivestreamDemoFragmentSubcomp, returning Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPSentosaLivestreamDemoProvider(val sentosaLivestreamActivitySubcomponent: DaggerGlobalComponent.CPSentosaLivestreamActivitySubcomponent)
    : Provider<Any> {
    override fun get(): Any = sentosaLivestreamActivitySubcomponent.CPSentosaLivestreamDemoFragmentSubcomp()
}
