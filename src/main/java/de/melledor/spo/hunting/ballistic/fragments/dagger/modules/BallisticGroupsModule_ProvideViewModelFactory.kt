/*
 * Builds a BallisticGroupsViewModel around the main tabs view model. get pulls that model from its
 * Provider on every call, so each result is a new groups view model.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupsViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainTabsViewModel

import javax.inject.Provider

class BallisticGroupsModule_ProvideViewModelFactory(private val module: BallisticGroupsModule, private val rootViewModel: Provider<BallisticMainTabsViewModel>) : Factory<BallisticGroupsViewModel> {

	override fun get(): BallisticGroupsViewModel {
		 return BallisticGroupsViewModel(rootViewModel.get())
	}
}
