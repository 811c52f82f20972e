/*
 * Builds the navigator for the Sentosa livestream demo screen. get() hands the demo fragment held
 * by the instance factory to a new CPSentosaLivestreamNavigator, seen only as Any. No other
 * dependency is needed.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.sentosa

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamDemoFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator.CPSentosaLivestreamNavigator

class CPSentosaLivestreamDemoModule_ProviderNavigatorFactory(
    val module: CPSentosaLivestreamDemoModule,
    val fragmentProvider: InstanceFactory<CPSentosaLivestreamDemoFragment>
) : Factory<Any> {

    override fun get(): Any =
        CPSentosaLivestreamNavigator(fragmentProvider.get())
}
