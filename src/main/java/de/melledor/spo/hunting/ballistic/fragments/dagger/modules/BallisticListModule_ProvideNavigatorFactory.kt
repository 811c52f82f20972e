/*
 * Creates a BallisticsListNavigator from the list fragment and the main navigator, taken from
 * their Providers on every get. The class is internal, so only code in the same Kotlin module can
 * build it.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticListFragment
import de.melledor.spo.hunting.ballistic.navigation.BallisticsListNavigator
import de.melledor.spo.hunting.ballistic.navigation.IBallisticMainNavigator

import javax.inject.Provider

internal class BallisticListModule_ProvideNavigatorFactory(private val module: BallisticListModule, private val fragment: Provider<BallisticListFragment>, private val navigator: Provider<IBallisticMainNavigator>) : Factory<BallisticsListNavigator> {

	override fun get(): BallisticsListNavigator {
		return BallisticsListNavigator(fragment.get(), navigator.get())
	}
}
