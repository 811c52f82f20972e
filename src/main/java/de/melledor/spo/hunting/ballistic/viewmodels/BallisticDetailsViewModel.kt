/*
 * Holds the observable state and commands behind a ballistic profile's details screen, built
 * around the injected location, API location, ballistic and connected-product services and a
 * preference helper. The copy, save, delete and share relay commands each get their own
 * BallisticDetailsPipe, picked by an index from 0 to 3 and bound to this view model, so the pipes
 * can reach its services and fields. Views read selectedProfile, isBusy and azimuth through data
 * binding.
 */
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
 * work to a BallisticDetailsPipe or a ViewModelStepFunction.
 */
open class BallisticDetailsViewModel(val locationService: ILocationProvider, val apiLocationService: IApiLocationService, val ballisticService: IBallisticService, val connectedProductService: IConnectedProductService,
                                val preferenceHelper: PreferenceHelper) : BaseViewModel() {

    /**
     * Starts with no value until a profile is set.
     */
    @JvmField
    val selectedProfile = ObservableField<IBallisticProfileModel>()
    /**
     * Each pipe gets this view model and a distinct index, so changing an index changes which
     * behaviour the command runs.
     */
    @JvmField
    val copyCommand: RelayCommand<Void?, Void?> = RelayCommand(BallisticDetailsPipe(this, 0))
    @JvmField
    val saveCommand: RelayCommand<IBallisticProfileModel, IBallisticProfileModel> = RelayCommand(BallisticDetailsPipe(this, 1))
    @JvmField
    val deleteCommand: RelayCommand<Void?, Boolean> = RelayCommand(BallisticDetailsPipe(this, 2))
    // Rx commands are registered with the base view model so they are disposed with it
    @JvmField
    val connectedProductsCommand: RxCommand<IBallisticProfileModel, List<ConnectedProductModel>> = RxCommand<IBallisticProfileModel, List<ConnectedProductModel>>(ViewModelStepFunction(this, 0)).also { disposables.add(it) }
    /**
     * The function hands its input straight back, so subscribers only see that a load was
     * triggered.
     */
    @JvmField
    val loadCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit> { it }.also { disposables.add(it) }
    /**
     * Like loadCommand, this is a plain pass-through trigger with no work of its own.
     */
    @JvmField
    val refreshCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit> { it }.also { disposables.add(it) }
    /**
     * A new step function with index 1 is built on each execution, and the input is cast to Any
     * before being applied.
     */
    @JvmField
    val showProfileCommand: RxCommand<IBallisticProfileModel?, IBallisticProfileModel> = RxCommand<IBallisticProfileModel?, IBallisticProfileModel> { ViewModelStepFunction(this, 1).apply(it as Any) }.also { disposables.add(it) }
    /**
     * Starts false, so nothing shows as busy until some code sets it.
     */
    @JvmField
    val isBusy = ObservableBoolean(false)
    @JvmField
    val shareCommand: RelayCommand<IBallisticProfileModel?, IBallisticProfileModel?> = RelayCommand(BallisticDetailsPipe(this, 3))
    /**
     * Built with the pair 0.0 to 359.0 and a number format created with argument 0; how
     * BindableNumeric applies them is defined in that class.
     */
    val azimuth = BindableNumeric(Pair(0.0, 359.0), FormatHelper.createNumberFormat(0))
}
