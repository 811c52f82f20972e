/*
 * Builds a BallisticDetailsViewModel from five dependencies: the location provider, API location
 * service, ballistic service, connected product service and preference helper. get takes each one
 * from its Provider and passes them in the constructor's order.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticDetailsViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper

import javax.inject.Provider

class BallisticDetailsModule_ProvideViewModelFactory(private val module: BallisticDetailsModule, private val locationProvider: Provider<ILocationProvider>, private val apiLocationService: Provider<IApiLocationService>, private val ballisticService: Provider<IBallisticService>, private val connectedProductService: Provider<IConnectedProductService>, private val preferenceHelper: Provider<PreferenceHelper>) : Factory<BallisticDetailsViewModel> {

	/**
	 * Nothing is cached here, so every call constructs a separate view model. There is no null
	 * check because a constructor result cannot be null.
	 */
	override fun get(): BallisticDetailsViewModel {
		return BallisticDetailsViewModel(locationProvider.get(), apiLocationService.get(), ballisticService.get(), connectedProductService.get(), preferenceHelper.get())
	}
}
