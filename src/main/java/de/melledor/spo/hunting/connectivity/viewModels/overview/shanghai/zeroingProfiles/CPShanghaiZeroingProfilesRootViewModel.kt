/*
 * Holds the zeroing profiles of the product shown by the root view model and keeps several
 * observable state fields in step with the device. Every successful device read goes through
 * refreshData, which combines the selected index, the coordinates and the stored names into one
 * ProfilesModel. It then publishes that model to the list states and the entry at its index to
 * profileState. Saving names, applying a backup and selecting a profile each finish by calling
 * refreshData, so the states show what the repository returns afterwards. Demo products skip the
 * repository and are served a fixed set of four profiles instead.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.CommandValue
import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackup
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ProfileModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.ProfilesModel
import de.melledor.spo.hunting.connectivity.repository.CPShanghaiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@ExperimentalUnsignedTypes
class CPShanghaiZeroingProfilesRootViewModel @Inject constructor(
    val repository: CPShanghaiRepository,
    root: CPOverviewShanghaiRootViewModel
) : BaseViewModel() {

    /**
     * Read once when the view model is built, so a later change of the root product does not
     * switch between demo and device mode.
     */
    val isDemoMode: Boolean = root.isDemoProduct()

    var isRefreshing = false
    var isSaving = false

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    //////////////////
    // COMMANDS


    val refreshCommand =
        RxCommand<Unit, ProfilesModel> {
            // In demo mode a refresh always rebuilds the data with index 0, so any demo selection
            // made earlier falls back to the first profile.
            if (isDemoMode) {
                refreshDemoData(DEFAULT_INDEX)
            } else {
                refreshData(it)
            }
        }

    val createBackupCommand =
        RxCommand<Unit, ZeroingProfileBackupModel> {
            createBackup(it)
        }

    /**
     * This command only loads the stored backup into backupState; writing it to the device is done
     * separately through applyBackup.
     */
    val applyBackupCommand =
        RxCommand<Unit, ZeroingProfileBackupModel> {
            getZeroingProfilesBackup(it)
        }

    /**
     * Filled by both createBackup and getZeroingProfilesBackup, so it holds whichever backup was
     * created or loaded last.
     */
    val backupState = ObservableField<Resource<ZeroingProfileBackupModel>>()

    /**
     * The product id used for backups, saved names and refreshes is read from this field's current
     * value at each call, not cached here.
     */
    val shanghaiModel = root.product
    val profileState = ObservableField<Resource<ProfileModel>>()
    /**
     * Both list states always receive the same model from a refresh; profileState gets only the
     * entry at the selected index.
     */
    val profilesState = ObservableField<Resource<ProfilesModel>>()
    val selectedProfilesState = ObservableField<Resource<ProfilesModel>>()


    fun createBackup(param: Unit = Unit): Single<ZeroingProfileBackupModel> {
        // The backup holds the profiles as last read from the device.
        val productId = shanghaiModel.getFieldValue()?.id?.toInt()
            ?: return Single.error(ZeroingProfileException.ProductIdNullPointerException())
        // With no successful refresh yet, the data is null and the backup fails before any
        // repository call is made.
        val profiles = profilesState.getFieldValue()?.data
            ?: return Single.error(ZeroingProfileException.ProfilesNullPointerException())
        // Each name is paired with the coordinates at the same position, so the coordinate list
        // must be at least as long as the name list. With index 2 and four names, only the third
        // entry is flagged active.
        return repository.createBackup(
            ZeroingProfileBackupModel(
                productId,
                profiles.rowItems.mapIndexed { index, name ->
                    ZeroingProfileBackup(name, profiles.profilesCoordinates[index], index == profiles.index)
                }
            )
        )
            .doOnSuccess { backupState.set(Resource.Success(it)) }
    }

    /**
     * A missing product id becomes the error Single ahead of doOnError, so backupState also
     * records that failure as an error.
     */
    fun getZeroingProfilesBackup(param: Unit = Unit): Single<ZeroingProfileBackupModel> =
        (shanghaiModel.getFieldValue()?.id?.toInt()?.let { repository.getZeroingProfilesBackup(it) }
            ?: Single.error(ZeroingProfileException.ProductIdNullPointerException()))
            .doOnSuccess { backupState.set(Resource.Success(it)) }
            .doOnError { backupState.set(Resource.Error(it)) }

    // Writes the backed up profiles to the device between an OPEN and a CLOSE command,
    // then selects the given profile and reloads the data.
    fun applyBackup(
        index: Int,
        names: List<String>,
        coordinates: List<ZeroingProfileCoordinates>
    ): Single<ProfilesModel> =
        saveNames(names)
            .flatMap { repository.sendCommand(CommandValue.OPEN) }
            .flatMap { repository.writeCoordinates(coordinates) }
            .flatMap { repository.sendCommand(CommandValue.CLOSE) }
            .flatMap { repository.waitForSync(index) }
            .flatMap { refreshData() }

    /**
     * Afterwards the list is read back from the device, so the states show the stored names rather
     * than the list that was passed in.
     */
    fun saveProfilesNames(names: List<String>): Single<ProfilesModel> =
        saveNames(names)
            .flatMap { refreshData() }

    // The names go to the stored profile names of this product, the row at the current index flagged selected.
    private fun saveNames(names: List<String>): Single<ZeroingProfileRowItemModel> =
        shanghaiModel.getFieldValue()?.id?.toInt()?.let { productId ->
            repository.saveProfileRow(ZeroingProfileRowItemDataModel(productId, names.mapIndexed { index, name -> ZeroingProfileRowItem(name, profilesState.getFieldValue()?.data?.index == index) }))
        } ?: Single.error(ZeroingProfileException.ProductIdNullPointerException())

    // Placeholder profiles used for demo products.
    private fun refreshDemoData(index: Int): Single<ProfilesModel> {
        // The coordinates are the same for all four profiles; the list has as many entries as the
        // names, so lookups at any index from 0 to 3 succeed.
        return Single.just(
            ProfilesModel(
                index = index,
                profilesCoordinates = listOf(
                    ZeroingProfileCoordinates(128u, 96u),
                    ZeroingProfileCoordinates(128u, 96u),
                    ZeroingProfileCoordinates(128u, 96u),
                    ZeroingProfileCoordinates(128u, 96u),
                ),
                rowItems = listOf(
                    "Profile 1",
                    "Profile 2",
                    "Profile 3",
                    "Profile 4",
                )
            )
        )
            .delay(1, TimeUnit.SECONDS)
            .doOnSuccess {
                // delay emits on RxJava's computation scheduler by default, so these fields are
                // set from that thread.
                profilesState.set(Resource.Success(it))
                selectedProfilesState.set(Resource.Success(it))
                profileState.set(
                    Resource.Success(
                        ProfileModel(
                            index = it.index,
                            coordinates = it.profilesCoordinates[it.index],
                            profileName = it.rowItems[it.index],
                        )
                    )
                )
            }
    }

    /**
     * A missing product model fails here, before any repository call, with the product-id error.
     */
    fun refreshData(param: Unit = Unit): Single<ProfilesModel> {
        val model = shanghaiModel.getFieldValue()
            ?: return Single.error(ZeroingProfileException.ProductIdNullPointerException())
        val productId = model.id.toInt()
        // The value read first becomes the selected index; coordinates and names are then loaded
        // together, and zip emits only when both succeed.
        return repository.readProfileCount()
            .flatMap { index ->
                Single.zip(
                    repository.loadCoordinates(),
                    repository.readValueAt(productId),
                    BiFunction { coordinates: List<ZeroingProfileCoordinates>, items: List<String> ->
                        ProfilesModel(
                            index = index,
                            profilesCoordinates = coordinates,
                            rowItems = items,
                        )
                    }
                )
            }
            .doOnSuccess {
                // If the index is outside either list, the lookup below throws, and doOnSuccess
                // turns that into an error, so the doOnError below records it.
                profilesState.set(Resource.Success(it))
                selectedProfilesState.set(Resource.Success(it))
                profileState.set(
                    Resource.Success(
                        ProfileModel(
                            index = it.index,
                            coordinates = it.profilesCoordinates[it.index],
                            profileName = it.rowItems[it.index],
                        )
                    )
                )
            }
            .doOnError {
                // selectedProfilesState is left untouched on failure and keeps its last successful
                // value.
                profilesState.set(Resource.Error(it))
                profileState.set(Resource.Error(it))
            }
    }

    /**
     * The returned index is the one read back by refreshData, not the requested one; in demo mode
     * the given index is used directly to rebuild the placeholder data.
     */
    fun selectActiveProfile(index: Int): Single<Int> =
        if (isDemoMode) refreshDemoData(index).map { it.index }
        else repository.waitForSync(index)
            .flatMap { refreshData() }
            .map { it.index }

}
