/*
 * Passes through a BallisticDetailsTabletViewModel obtained from another Provider. It stops a null
 * from going further by throwing NullPointerException.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel

import javax.inject.Provider

class BallisticDetailsTabletModule_ProvideViewModelFactory(private val module: BallisticDetailsTabletModule, private val viewModel: Provider<BallisticDetailsTabletViewModel>) : Factory<BallisticDetailsTabletViewModel> {

	override fun get(): BallisticDetailsTabletViewModel {
		val model = viewModel.get()
		// Provider.get comes from Java and returns a platform type, so null can get past Kotlin's
		// type check and has to be tested here.
		if (model == null) {
			throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
		}
		return model
	}
}
