/*
 * Adapts the held Sentosa livestream activity subcomponent to javax.inject.Provider: each get()
 * calls CPSentosaLivestreamFragmentSubcomponen and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPSentosaLivestreamFragmentProvider(val sentosaLivestreamActivitySubcomponent: DaggerGlobalComponent.CPSentosaLivestreamActivitySubcomponent)
    : Provider<Any> {
    override fun get(): Any = sentosaLivestreamActivitySubcomponent.CPSentosaLivestreamFragmentSubcomponen()
}
