package de.melledor.spo.hunting.ballistic.viewmodels

import android.util.Pair

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider
import de.melledor.spo.hunting.shared.helpers.FormatHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

/**
 * Bindable state and commands for the ballistic profile details screen. Each command hands its
 * work to a pipe in BallisticDetailsPipes.
 */
class BallisticDetailsViewModel(val locationService: ILocationProvider, val apiLocationService: IApiLocationService, val ballisticService: IBallisticService, val connectedProductService: IConnectedProductService,
                                val preferenceHelper: PreferenceHelper) : BaseViewModel() {

    /**
     * Holds the profile this screen shows. It stays empty until a caller sets it.
     */
    @JvmField
    val selectedProfile = ObservableField<IBallisticProfileModel>()
    @JvmField
    val copyCommand: RelayCommand<Void, Void> = RelayCommand(BallisticDetailsPipes::copyCommandPipe)
    @JvmField
    val editCommand: RelayCommand<IBallisticProfileModel, IBallisticProfileModel> = RelayCommand(BallisticDetailsPipes::editCommandPipe)
    @JvmField
    val validateCommand: RelayCommand<Void, Boolean> = RelayCommand(BallisticDetailsPipes::validateActionPipe)
    // Rx commands are registered with the base view model so they are disposed with it
    @JvmField
    val connectedProductsCommand: RxCommand<IBallisticProfileModel, List<ConnectedProductModel>> = RxCommand(BallisticDetailsPipes::refreshConnectedProductsPipe).also { disposables.add(it) }
    @JvmField
    val loadCommand: RxCommand<Unit, Unit> = RxCommand(BallisticDetailsPipes::loadTransformation).also { disposables.add(it) }
    @JvmField
    val refreshCommand: RxCommand<Unit, Unit> = RxCommand(BallisticDetailsPipes::refreshActionPipe).also { disposables.add(it) }
    @JvmField
    val deleteCommand: RxCommand<IBallisticProfileModel, Unit> = RxCommand(BallisticDetailsPipes::deleteActionPipe).also { disposables.add(it) }
    @JvmField
    val isBusy = ObservableBoolean(false)
    @JvmField
    val shareCommand: RelayCommand<IBallisticProfileModel, IBallisticProfileModel> = RelayCommand(BallisticDetailsPipes::shareActionPipe)
    /**
     * Azimuth takes 0.0 and 359.0 as its bounds and is formatted with no decimal places.
     */
    val azimuth = BindableNumeric(Pair(0.0, 359.0), FormatHelper.createNumberFormat(0))
}
