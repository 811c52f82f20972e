/*
 * Holds the observable state of the zeroing-profile screen for a connected product, and the
 * operations that read or change it. Profile names, the selected profile, detailed profile data
 * and a backup are each kept in an ObservableField wrapped in Resource, so observers see success
 * or error. Wherever this package writes profileNames, it also writes profileNamesState with the
 * same value. In demo mode, names come from demoProfileNames after a one-second delay instead of
 * from the repository. The helper function classes in this package receive this view model and
 * write into these public fields.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import de.melledor.spo.hunting.connectivity.mappers.toZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesModel
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileModel
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioProfileSimpleModel
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.extensions.withDefaultSchedulers
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ExperimentalUnsignedTypes
class CPTokioZeroingProfilesRootViewModel @Inject constructor(
    val repository: ICPTokioDataRepository,
    root: CPOverviewTokioRootViewModel,
    val analyticsProvider: IAnalyticsProvider
) : BaseViewModel() {

    var isBusy: Boolean = false
    /**
     * Cleared when the user declines further instruction dialogs.
     */
    val showInstructionDialog = ObservableBoolean(true)
    var isSaving: Boolean = false
    /**
     * Read once at construction, so a later change of the root's demo state is not reflected here.
     */
    val isDemoMode = root.isDemoModel()
    /**
     * The three commands wrap RootViewModelFunction with the codes 0, 1 and 2; reloadProfiles
     * reuses code 0.
     */
    val selectProfileCommand = RxCommand<Unit, TokioProfilesSimpleModel>(RootViewModelFunction(this, 0))
    val createBackupCommand = RxCommand<Unit, TokioZeroingProfileBackupModel>(RootViewModelFunction(this, 1))
    val applyBackupCommand = RxCommand<Unit, TokioZeroingProfileBackupModel>(RootViewModelFunction(this, 2))
    val selectedProfile = ObservableField<Resource<TokioProfileSimpleModel>>()
    val selectedProfileDetails = ObservableField<Resource<TokioProfileModel>>()
    val tokioModel = root.model
    val profileNames = ObservableField<Resource<TokioProfilesSimpleModel>>()
    val profileData = ObservableField<Resource<TokioProfilesModel>>()
    val zeroingProfilesBackup = ObservableField<Resource<TokioZeroingProfileBackupModel>>()
    val profileNamesState = ObservableField<Resource<TokioProfilesSimpleModel>>()
    /**
     * Replaced whenever refreshDemoData receives names, so demo renames last for this view model's
     * lifetime.
     */
    var demoProfileNames = listOf("Profile 1", "Profile 2", "Profile 3", "Profile 4")

    /**
     * Runs the repository call on the IO scheduler and delivers its result on the Android main
     * thread.
     */
    fun closeZeroingProfiles(): Single<Boolean> {
        return repository.closeZeroingProfiles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * In demo mode no product is contacted: refreshDemoData updates the fields and its index is
     * emitted. Otherwise, after the repository call succeeds and a 300 ms delay, the cached name
     * list is copied with the new index, published, and the index is emitted.
     */
    fun selectActiveProfile(index: Int): Single<Int> {
        return when {
            isDemoMode -> refreshDemoData(index).map { model -> model.index }
            else -> repository.selectActiveProfile(index)
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap {
                    // If profileNames holds no data, no field changes, but the index is still
                    // emitted.
                    profileNames.let { oldData ->
                        profileNames.getFieldValue()?.data?.copy(
                            index = index
                        )?.also { newData ->
                            oldData.set(Resource.Success(newData))
                            profileNamesState.set(Resource.Success(newData))
                            // rowItems[index] throws for an index outside the list, for example 4
                            // with four names; flatMap turns that into an error after both name
                            // fields were already set.
                            selectedProfile.set(
                                Resource.Success(
                                    TokioProfileSimpleModel(
                                        index = index,
                                        profileName = newData.rowItems[index]
                                    )
                                )
                            )
                        }
                    }
                    Single.just(index)
                }
        }
    }

    /**
     * Emits the demo names with the given index after one second and, on success, publishes the
     * selected profile and the list to both name fields.
     */
    fun refreshDemoData(index: Int, names: List<String>? = null): Single<TokioProfilesSimpleModel> {
        // Given names replace the stored demo names
        names?.let { demoProfileNames = it }

        return Single.just(
            TokioProfilesSimpleModel(
                index = index,
                rowItems = demoProfileNames
            )
        )
            .delay(1, TimeUnit.SECONDS)
            .doOnSuccess { profiles ->
                val demoProfileName =
                    demoProfileNames[index]

                // demoProfileNames[index] is read at success time; an index outside the list
                // throws inside doOnSuccess and fails the Single before any field is set.
                selectedProfile.set(
                    Resource.Success(
                        TokioProfileSimpleModel(
                            index = index,
                            profileName = demoProfileName
                        )
                    )
                )

                profileNames.set(Resource.Success(profiles))
                profileNamesState.set(Resource.Success(profiles))
            }
    }

    /**
     * The returned Single.just(Unit) does not wait for the fetch started here, so callers chaining
     * on it continue before new names arrive.
     */
    fun refreshProfileNames(): Single<Unit> {
        tokioModel.getFieldValue()?.let {
            val productId = it.id.toInt()

            // Nothing is fetched unless both the product model and earlier list data exist. The
            // old index is kept and only rowItems is replaced; in demo mode the fetched names are
            // dropped in favour of demoProfileNames.
            profileNames.getFieldValue()?.data?.let { oldData ->
                repository.getProfileNames(productId)
                    .map { rowItems -> oldData.copy(rowItems = if (isDemoMode) demoProfileNames else rowItems) }
                    .doOnSuccess { profiles ->
                        profileNames.set(Resource.Success(profiles))
                        profileNamesState.set(Resource.Success(profiles))
                    }
                    .withDefaultSchedulers()
                    .addToDisposeBag(disposables)
            }
        }

        return Single.just(Unit)
    }

    /**
     * In demo mode the new names become the demo list with index 0 selected. Otherwise a missing
     * product id fails with ProductIdNullPointerException before anything is saved.
     */
    fun saveProfilesNames(profileNames: List<String>): Single<Unit> {
        return if (isDemoMode) {
            refreshDemoData(0, profileNames).map { Unit }
        } else {
            val id = tokioModel.getFieldValue()?.id?.toInt()
                ?: return Single.error(ZeroingProfileException.ProductIdNullPointerException())

            val newRowItems = mutableListOf<ZeroingProfileRowItem>()

            // The parameter shadows the field, so this.profileNames reads the stored list. With
            // names [A, B, C] and a stored index of 1, only B gets isSelected true.
            profileNames.forEachIndexed { index, item ->
                newRowItems.add(
                    ZeroingProfileRowItem(
                        name = item,
                        isSelected = this.profileNames.getFieldValue()?.data?.index == index
                    )
                )
            }

            // The result completes once refreshProfileNames returns, which is before the refreshed
            // names are stored.
            repository.saveProfileNames(
                data = ZeroingProfileRowItemModel(id, newRowItems).toZeroingProfileRowItemDataModel()
            ).flatMap {
                refreshProfileNames()
            }
        }
    }

    /**
     * Reloads the selected index and the profile names from the product, as the profile list
     * command does.
     */
    fun reloadProfiles(): Single<TokioProfilesSimpleModel> =
        RootViewModelFunction(this, 0).apply(Unit) as Single<TokioProfilesSimpleModel>

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
