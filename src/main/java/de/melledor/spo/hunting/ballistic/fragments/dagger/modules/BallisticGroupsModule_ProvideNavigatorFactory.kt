/*
 * Creates a BallisticGroupsNavigator from the groups fragment and the main navigator, pulling both
 * from their Providers.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticGroupsFragment
import de.melledor.spo.hunting.ballistic.navigation.BallisticGroupsNavigator
import de.melledor.spo.hunting.ballistic.navigation.IBallisticMainNavigator

import javax.inject.Provider

class BallisticGroupsModule_ProvideNavigatorFactory(private val module: BallisticGroupsModule, private val fragment: Provider<BallisticGroupsFragment>, private val navigator: Provider<IBallisticMainNavigator>) : Factory<BallisticGroupsNavigator> {

	/**
	 * Nothing is cached, so each call returns a new navigator.
	 */
	override fun get(): BallisticGroupsNavigator {
		return BallisticGroupsNavigator(fragment.get(), navigator.get())
	}
}
