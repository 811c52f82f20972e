/*
 * Builds a BallisticListViewModel from four dependencies: the main tabs view model, global
 * settings, the register reminder helper and the application rating. Each is pulled from its own
 * Provider.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticListViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainTabsViewModel
import de.melledor.spo.hunting.rating.ApplicationRating
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

import javax.inject.Provider

class BallisticListModule_ProvideViewModelFactory(private val module: BallisticListModule, private val rootViewModel: Provider<BallisticMainTabsViewModel>, private val settings: Provider<GlobalSettings>, private val reminderHelper: Provider<RegisterReminderHelper>, private val appRating: Provider<ApplicationRating>) : Factory<BallisticListViewModel> {

	/**
	 * The arguments follow constructor order: root view model, settings, reminder helper, app
	 * rating. No result is kept, so every call creates a separate list view model.
	 */
	override fun get(): BallisticListViewModel {
		return BallisticListViewModel(rootViewModel.get(), settings.get(), reminderHelper.get(), appRating.get())
	}
}
