/*
 * Builds a BallisticDetailsTabletViewModel from the same five dependencies that the phone details
 * factory uses: location provider, API location service, ballistic service, connected product
 * service and preference helper. Each one is pulled from its own Provider at the moment get runs.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.viewmodels.tablet.BallisticDetailsTabletViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper

import javax.inject.Provider

class BallisticDetailsTabletModule_ProvideTabletViewModelFactory(private val module: BallisticDetailsTabletModule, private val locationProvider: Provider<ILocationProvider>, private val apiLocationService: Provider<IApiLocationService>, private val ballisticService: Provider<IBallisticService>, private val connectedProductService: Provider<IConnectedProductService>, private val preferenceHelper: Provider<PreferenceHelper>) : Factory<BallisticDetailsTabletViewModel> {

	/**
	 * The dependencies are passed in constructor order. Because this class caches no view model,
	 * two calls produce two independent instances.
	 */
	override fun get(): BallisticDetailsTabletViewModel {
		return BallisticDetailsTabletViewModel(locationProvider.get(), apiLocationService.get(), ballisticService.get(), connectedProductService.get(), preferenceHelper.get())
	}
}
