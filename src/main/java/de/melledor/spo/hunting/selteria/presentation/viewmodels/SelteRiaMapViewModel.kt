/*
 * Adds to the shared map view model the tabs' ground list and a command for picking a ground.
 * selteRia refers to the tabs view model's list rather than a copy.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import com.patloew.rxlocation.RxLocation
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.providers.interfaces.IAzimuthProvider
import de.melledor.spo.hunting.shared.viewmodels.MapViewModelAbstract
import io.reactivex.Single

/**
 * Map of all hunting grounds of the tabs; selecting a ground passes it on to the navigation.
 */
class SelteRiaMapViewModel(
    tabsViewModel: SelteRiaTabsViewModel,
    azimuthProvider: IAzimuthProvider,
    rxLocation: RxLocation,
    locationProvider: ILocationProvider,
    val globalSettings: IGlobalSettings,
    analyticsProvider: IAnalyticsProvider
) : MapViewModelAbstract(azimuthProvider, rxLocation, locationProvider, analyticsProvider, globalSettings) {

    val selteRia = tabsViewModel.selteRia

    /**
     * The base class's mode, exposed under this name.
     */
    val mapMode = mode

    /**
     * Emits the selected ground unchanged; whatever subscribes to its results acts on it. It is
     * added to disposables so it is disposed with the view model.
     */
    val selectGroundCommand = RxCommand<HuntingGroundModel, HuntingGroundModel> { Single.just(it) }.also { disposables.add(it) }
}
