/*
 * Loads the data shown by the save-configuration dialog for the device held in the shared root
 * view model. onProfilesSetup does nothing while no device model is set. Otherwise it subscribes
 * to the repository's timestamp stream to fill settings, and fetches the device state to refill
 * profiles.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.toDelhiSaveProfileModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.toDelhiSyncDataModel
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeIgnoringResult
import de.melledor.spo.hunting.shared.extensions.subscribeWithSuccess
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date
import javax.inject.Inject

class CPDelhiSaveConfigurationViewModel @Inject constructor(val repository: CPDelhiRepository, root: CPOverviewDelhiRootViewModel) : BaseViewModel() {

    var selectedProfile: DelhiSaveProfileModel? = null

    val profiles = ObservableArrayList<DelhiSaveProfileModel>()

    val settings = ObservableField<DelhiSettingsDataModel>()

    /**
     * This is the root's own field object, not a copy, so a device set on the root is seen here.
     */
    val delhiModel: ObservableField<DelhiModel> = root.delhiModel

    val loading = ObservableBoolean(false)

    /** When the user last confirmed saving the configuration. */
    val saveTriggered = ObservableField<Date>()

    fun onProfilesSetup() {
        delhiModel.getFieldValue()?.also {
            // getStateByCode takes the id as an Int, while emitTimestamp is given the id
            // unchanged.
            val id = it.id.toInt()
            repository.emitTimestamp(it.id)
                    .subscribeWithSuccess { settings.setFieldValue(it) }
                    .addToDisposeBag(disposables)

            // The list is refilled in doOnSuccess, which comes before observeOn, so it runs on
            // whichever thread the repository's Single emits on.
            repository.getStateByCode(id)
                    .doOnSuccess {
                        // Profiles with id 0 are dropped: ids 0, 3 and 5 leave a list of two
                        // profiles.
                        profiles.replaceAll(it.toDelhiSyncDataModel()
                                .profilesData.profiles.map { it.toDelhiSaveProfileModel() }
                                .filter { it.id != 0 })
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeIgnoringResult().addToDisposeBag(disposables)
        }
    }
    
    
}
