/*
 * Produces a BallisticDetailsTabletNavigator for the tablet details root fragment. get pulls the
 * fragment, the tablet view model and the main navigator from their Providers.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootTabletFragment
import de.melledor.spo.hunting.ballistic.navigation.BallisticDetailsTabletNavigator
import de.melledor.spo.hunting.ballistic.navigation.IBallisticMainNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel

import javax.inject.Provider

class BallisticDetailsTabletNavigatorModule_NavigatorFactory(private val module: BallisticDetailsTabletNavigatorModule, private val fragment: Provider<BallisticDetailsRootTabletFragment>, private val viewModel: Provider<BallisticDetailsTabletViewModel>, private val navigator: Provider<IBallisticMainNavigator>) : Factory<BallisticDetailsTabletNavigator> {

	/**
	 * The arguments are passed in constructor order: fragment, view model, main navigator. No
	 * instance is stored, so every call builds a new navigator.
	 */
	override fun get(): BallisticDetailsTabletNavigator {
		return BallisticDetailsTabletNavigator(fragment.get(), viewModel.get(), navigator.get())
	}
}
