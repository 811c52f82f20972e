/*
 * Loads a device's saved profiles and general settings through the repository and lets the user
 * select one profile and save the settings. The device comes from the root view model, and both
 * repository reads use its id. They do nothing when no device is set. onProfilesSetup should fill
 * profiles before selectProfile runs, because selection puts copies back at position id - 1. The
 * save command writes the current settings and reports completion as Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.profile

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.mappers.toDelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.mappers.toDelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.toDelhiSaveProfileModel
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.extensions.subscribeDefault
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class CPDelhiProfileViewModel @Inject constructor(
    val repository: CPDelhiRepository,
    root: CPOverviewDelhiRootViewModel
): BaseViewModel() {

    /**
     * Starts as a model built from 0. selectProfile replaces it with the fetched state, tagged
     * with the chosen profile's id, and saveProfileSettings reads it.
     */
    val settings = ObservableField(DelhiGeneralSettingsModel(0))

    /**
     * onProfilesSetup replaces all entries and drops any with id 0.
     */
    val profiles: ObservableArrayList<DelhiSaveProfileModel> = ObservableArrayList()

    val device: ObservableField<DelhiModel> = root.delhiModel

    val loading = ObservableBoolean(false)

    /**
     * Holds the isSelected copy stored in profiles, not the argument passed to selectProfile.
     */
    var selectedProfile: DelhiSaveProfileModel? = null

    /**
     * The command is added to disposeBag, so it is disposed together with the view model's
     * subscriptions.
     */
    val saveCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit> { saveProfileSettings(this) }
        .also { disposeBag.add(it) }

    fun selectProfile(profile: DelhiSaveProfileModel) {
        val id = profile.id
        // The settings fetch runs asynchronously, so the list swap below does not wait for it.
        device.getFieldValue()?.let { model ->
            repository.getStateByCode(model.id.toInt())
                .doOnSuccess { settings.setFieldValue(it.toDelhiGeneralSettingsModel(id)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeDefault()
                .disposeWith(disposeBag)
        }
        loading.setBooleanValue(true)

        // profile ids are 1-based positions in the list
        if(selectedProfile != profile) {
            // Example: with ids 1, 2 and 3 and 2 selected, picking 3 puts an unselected 2 back at
            // index 1, then a selected 3 at index 2.
            selectedProfile?.let {
                // The copy is re-added only when the remove succeeded, so no entry is duplicated.
                if (profiles.remove(it)) {
                    profiles.add(it.id - 1, it.copy(isSelected = false))
                }
                selectedProfile = null
            }
            profiles.remove(profile)
            profile.copy(isSelected = true).let {
                // Requires ids to run from 1 without gaps. Otherwise the index may fall outside
                // the list.
                profiles.add(profile.id - 1, it)
                selectedProfile = it
            }
        }
    }

    fun onProfilesSetup() {
        device.getFieldValue()?.let {
            repository.getStateByCode(it.id.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { settings ->
                    profiles.replaceAll(settings.profilesData.profiles.map { it.toDelhiSaveProfileModel() }.filter { it.id != 0 })
                }
                .subscribeDefault()
                .disposeWith(disposeBag)
        }
    }

    companion object {
        /**
         * Uses fixed name and number arguments and discards the repository result. A null settings
         * value gives an error Single.
         */
        fun saveProfileSettings(model: CPDelhiProfileViewModel): Single<Unit> = model.settings.getFieldValue()?.toDelhiSettingsDataModel("Profile 1", 0)
            ?.let {
                model.repository.saveGeneralSettings(it)
                    .flatMap { Single.just(Unit) }
                    .observeOn(AndroidSchedulers.mainThread())
            } ?: Single.error(Throwable())
    }
}
