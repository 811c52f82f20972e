/*
 * Produces a BallisticDetailsNavigator by joining three values taken from Providers: the details
 * root fragment, the details view model and the main navigator.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.fragments.details.BallisticDetailsRootFragment
import de.melledor.spo.hunting.ballistic.navigation.BallisticDetailsNavigator
import de.melledor.spo.hunting.ballistic.navigation.IBallisticMainNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel

import javax.inject.Provider

class BallisticDetailsNavigatorModule_NavigatorFactory(private val module: BallisticDetailsNavigatorModule, private val fragment: Provider<BallisticDetailsRootFragment>, private val viewModel: Provider<BallisticDetailsViewModel>, private val navigator: Provider<IBallisticMainNavigator>) : Factory<BallisticDetailsNavigator> {

	/**
	 * The arguments follow the constructor's order: fragment, view model, main navigator. Nothing
	 * is kept, so each call returns a new navigator.
	 */
	override fun get(): BallisticDetailsNavigator {
		return BallisticDetailsNavigator(fragment.get(), viewModel.get(), navigator.get())
	}
}
