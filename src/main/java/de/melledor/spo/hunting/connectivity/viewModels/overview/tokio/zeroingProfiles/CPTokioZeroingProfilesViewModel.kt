/*
 * Backs the Tokio zeroing profiles screen. Most of its state and commands are taken from the root
 * view model, which holds the device model, profile names, selection and backup. It has two main
 * flows. One refreshes the data of the selected profile and asks the root to reload profiles if
 * that fails. The other writes a stored backup back to the device as a timed chain of steps. It
 * also mirrors the device connection state into an observable flag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.managers.ZeroingBackupSwitchFunction
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.extensions.fireAndForget
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class CPTokioZeroingProfilesViewModel(val rootViewModel: CPTokioZeroingProfilesRootViewModel, analyticsProvider: AnalyticsProvider, connectionManager: CPTokioConnectionManager) : BaseViewModel() {

    /**
     * Both constants are 0, so resetting to N_UNSELECTED_PROFILE in updateIndexOfSelectedProfile
     * leaves the starting value unchanged.
     */
    var selectedIndex = DEFAULT_INDEX

    val analyticsProvider: IAnalyticsProvider = analyticsProvider
    val connectionManager: ICPTokioConnectionManager = connectionManager

    /**
     * These references are read once from the root view model at construction, so writes such as
     * simpleProfiles.set in applyBackup go to the root's observables.
     */
    val model = rootViewModel.tokioModel
    val isEnabled = rootViewModel.isDemoMode
    val simpleProfiles = rootViewModel.profileNames
    val selectedProfile = rootViewModel.selectedProfile
    val backupProfiles = rootViewModel.zeroingProfilesBackup

    val selectActiveProfileCommand = RxCommand<Unit, Int>(ViewModelFunction(this, 0))
    val prepareToEditProfileCommand = RxCommand<Unit, Int>(ViewModelFunction(this, 1))
    /**
     * The names here cross over: getBackupModelCommand is the root's createBackupCommand, and
     * createBackupCommand is the root's applyBackupCommand.
     */
    val getBackupModelCommand = rootViewModel.createBackupCommand
    val createBackupCommand = rootViewModel.applyBackupCommand
    val loadCommand = rootViewModel.selectProfileCommand

    val isConnected = ObservableBoolean()

    /**
     * Emits the incoming index unchanged once the selected profile's data has loaded; the loaded
     * model itself is discarded. An error from the source or the load starts a reload without
     * waiting for it, and the error still reaches the subscriber.
     */
    internal fun updateIndexOfSelectedProfile(indexSource: Single<Int>): Single<Int> {
        return indexSource
                .flatMap { Single.just(it) }
                .map {
                    selectedIndex = N_UNSELECTED_PROFILE
                    it
                }
                .flatMap { index -> getDataForSelectedProfile().flatMap { Single.just(index) } }
                // on failure the profiles are reloaded from the device
                .doOnError { rootViewModel.reloadProfiles().fireAndForget() }
    }

    /**
     * Fails with ProductIdNullPointerException when no Tokio model is set, and with
     * IndexOfSelectedProfileNullPointerException when no profile is selected. The repository's
     * profile list only triggers SelectedProfileData, which receives the product id taken from the
     * model's id.
     */
    private fun getDataForSelectedProfile(): Single<TokioProfilesModel> {
        return model.getFieldValue()
                ?.let { tokioModel ->
                    val productId = tokioModel.id.toInt()
                    rootViewModel.selectedProfile.getFieldValue()?.data
                            ?.let { profile -> rootViewModel.repository.getZeroingProfiles().flatMap { SelectedProfileData(rootViewModel, productId, profile).invoke(true) } }
                            ?: Single.error(ZeroingProfileException.IndexOfSelectedProfileNullPointerException())
                } ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())
    }

    /**
     * isSaving is set at call time, even when the method returns an error Completable. A backup
     * needs one selected profile; with three profiles and the second selected, indexOf is 1. Names
     * keep their selection flags, values keep only the names, and the coordinates are split into
     * clip and reticle pairs in list order. Five one-second delays make a successful restore take
     * at least five seconds.
     */
    fun applyBackup(): Completable {
        rootViewModel.isSaving = true
        return backupProfiles.getFieldValue()?.data
                ?.let { backup ->
                    backup.profiles.firstOrNull { it.isSelected }
                            ?.let { selectedBackup ->
                                val indexOf = backup.profiles.indexOf(selectedBackup)
                                val names = backup.profiles.map { ZeroingProfileRowItem(it.name, it.isSelected) }
                                val values = names.map { it.name }
                                val clipCoordinates = backup.profiles.map { TokioZeroingProfileCoordinates(it.coordinates.clipX, it.coordinates.clipY) }
                                val reticleCoordinates = backup.profiles.map { TokioZeroingProfileCoordinates(it.coordinates.reticleX, it.coordinates.reticleY) }
                                val dataModel = ZeroingProfileRowItemDataModel(backup.connectedProductId, names)
                                // This runs when applyBackup is called, not when the Completable
                                // is subscribed, so the list shows loading even if nobody
                                // subscribes.
                                simpleProfiles.set(Resource.Loading())
                                // each step is written to the device with a pause in between
                                rootViewModel.repository.saveProfileNames(dataModel)
                                        .map { ZeroingBackupSwitchFunction(3, backup, names).apply(it) as ZeroingProfileRowItemModel }
                                        .flatMap { ApplyBackupOpenZeroingProfiles(rootViewModel).invoke(it) }
                                        .delay(1000L, TimeUnit.MILLISECONDS)
                                        .flatMap { ApplyBackupSetZeroClipData(rootViewModel, clipCoordinates).invoke(it) }
                                        .delay(1000L, TimeUnit.MILLISECONDS)
                                        .flatMap { ApplyBackupSetMoveReticleData(rootViewModel, reticleCoordinates).invoke(it) }
                                        .delay(1000L, TimeUnit.MILLISECONDS)
                                        .flatMap { ApplyBackupSaveImageShift(rootViewModel).invoke(it) }
                                        .delay(1000L, TimeUnit.MILLISECONDS)
                                        .flatMap { ApplyBackupCloseZeroingProfiles(rootViewModel).invoke(it) }
                                        .delay(1000L, TimeUnit.MILLISECONDS)
                                        .flatMap { ApplyBackupRefreshProfileNames(rootViewModel, indexOf, values).invoke(it) }
                                        .ignoreElement()
                            }
                            ?: Completable.error(ZeroingProfileException.IndexOfSelectedProfileNullPointerException())
                } ?: Completable.error(ZeroingProfileException.ProfilesNullPointerException())
    }

    /**
     * Returns an empty string when the profile names or their row items are not available.
     */
    fun getRowItem(index: Int): String {
        return simpleProfiles.getFieldValue()?.data?.rowItems
                ?.get(index)
                ?: ""
    }

    /**
     * The subscription is added to disposables, so it ends with the view model; each call adds
     * another subscription.
     */
    fun startToObserveConnectionState(serialNumber: String) {
        connectionManager.observeDeviceState(serialNumber)
                .subscribe { isConnected.setBooleanValue(it) }
                .also { it.addToDisposeBag(disposables) }
    }

    companion object {
        private const val N_UNSELECTED_PROFILE = 0
        private const val DEFAULT_INDEX = 0
    }
}
