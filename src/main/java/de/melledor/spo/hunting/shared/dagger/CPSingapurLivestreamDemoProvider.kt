/*
 * Adapts the held Singapur livestream activity subcomponent to javax.inject.Provider: each get()
 * calls CPSingapurLivestreamDemoFragmentSubcom and returns the result as Any.
 */
package de.melledor.spo.hunting.shared.dagger

import javax.inject.Provider

internal class CPSingapurLivestreamDemoProvider(val singapurLivestreamActivitySubcomponent: DaggerGlobalComponent.CPSingapurLivestreamActivitySubcomponent)
    : Provider<Any> {
    override fun get(): Any = singapurLivestreamActivitySubcomponent.CPSingapurLivestreamDemoFragmentSubcom()
}
