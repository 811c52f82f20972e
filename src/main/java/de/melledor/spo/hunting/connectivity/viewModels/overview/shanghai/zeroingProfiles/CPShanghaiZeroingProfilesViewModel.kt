/*
 * Drives the zeroing profiles screen through state and commands taken from the root view model, so
 * every screen sharing that root sees the same values. applyBackup restores a stored backup to the
 * device. It writes the profile names, opens a session, writes the coordinates, closes the session
 * and reselects the backed-up active profile, in that order.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.providers.shanghai.CPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.connectivity.providers.shanghai.ICPShanghaiTrackingCacheProvider
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import io.reactivex.Completable

import kotlin.ExperimentalUnsignedTypes

@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfilesViewModel(
    val rootVm: CPShanghaiZeroingProfilesRootViewModel,
    analyticsProvider: AnalyticsProvider,
    trackingCache: CPShanghaiTrackingCacheProvider
) : BaseViewModel() {

    val analyticsProvider: IAnalyticsProvider = analyticsProvider
    val trackingCache: ICPShanghaiTrackingCacheProvider = trackingCache
    var currentIndex: Int = 0
    /**
     * Lazy, so the focal length is read from the root model once, on first access; later changes
     * to that model are not picked up.
     */
    val focalLength by lazy { rootVm.shanghaiModel.getFieldValue()?.focalLength }
    val isDemoMode = rootVm.isDemoMode

    val profilesResource = rootVm.profilesState
    val backupResource = rootVm.backupState
    val profilesState = rootVm.selectedProfilesState

    val selectCommand: RxCommand<Unit, Int> = RxCommand(ZeroingProfilesAction(this, 0))
    val removeCommand: RxCommand<Unit, Int> = RxCommand(ZeroingProfilesAction(this, 1))

    /**
     * Both fields hold the root's own command instances, so executing them here runs the root's
     * backup handling.
     */
    val fetchBackupCommand: RxCommand<Unit, ZeroingProfileBackupModel> = rootVm.applyBackupCommand
    val exportBackupCommand: RxCommand<Unit, ZeroingProfileBackupModel> = rootVm.createBackupCommand

    fun applyBackup(): Completable {
        // The saving flag is set before any check, so it is already true when the method returns
        // an error for missing data or for no selected profile.
        rootVm.isSaving = true
        return rootVm.backupState.getFieldValue()
            ?.data
            ?.let { data ->
                val selectedProfileIndex = data
                    .profiles
                    .find { it.isSelected }
                    ?.let { data.profiles.indexOf(it) }
                    ?: return Completable.error(ZeroingProfileException.IndexOfSelectedProfileNullPointerException())
                val modelToPost = ZeroingProfileRowItemDataModel(
                    connectedProductId = data.connectedProductId,
                    profileNames = data.profiles.map { ZeroingProfileRowItem(name = it.name, isSelected = it.isSelected) }
                )
                val coordinatesList = data.profiles.map { it.coordinates }
                // Loading is published when the Completable is built, not when it is subscribed.
                rootVm.profilesState.set(Resource.Loading())

                rootVm.repository.saveProfileRow(modelToPost)
                    .flatMap { rootVm.repository.sendCommand(CommandValue.OPEN) }
                    .flatMap { rootVm.repository.writeCoordinates(coordinatesList) }
                    .flatMap { rootVm.repository.sendCommand(CommandValue.CLOSE) }
                    .flatMap { rootVm.selectActiveProfile(selectedProfileIndex) }
                    .ignoreElement()

            }
            ?: Completable.error(ZeroingProfileException.ProfilesNullPointerException())
    }

    /**
     * Returns an empty string when the resource, its data or its row items are null.
     */
    fun getRowItem(index: Int) = profilesResource.getFieldValue()?.data?.rowItems?.get(index) ?: ""
}
