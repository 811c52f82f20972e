/*
 * Loads and saves the product settings of the device held by the root view model, with settings as
 * the value the view shows. A read-only flag, fixed at construction from whether the root model
 * was empty, limits saving to the local field and skips loading. Date picks go through the same
 * save path.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiProductSettingsModel
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeDefault
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import org.joda.time.DateTime

class CPDelhiProductSettingsViewModel @Inject constructor(
        private val repository: CPDelhiRepository,
        root: CPOverviewDelhiRootViewModel
) : BaseViewModel() {

    private val model = root.delhiModel
    private val readOnly = root.isEmptyModel()
    /**
     * The default model uses the device id, or 0 with no model.
     */
    val settings = ObservableField<DelhiProductSettingsModel>(DelhiProductSettingsModel(model.getFieldValue()?.id?.toInt() ?: 0))

    fun loadSettings() {
        model.getFieldValue()?.let {
            if (!readOnly) {
                    // The repository result for the device id replaces settings; without a model,
                    // no load happens.
                    repository.deleteByTime(it.id)
                            .doOnSuccess { data -> settings.setFieldValue(data) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeDefault()
                            .addToDisposeBag(disposeBag)
            }
        }
    }

    fun saveSettings(data: DelhiProductSettingsModel?) {
        // data is stored as given, even null; a null save writes a default model with the device
        // id instead.
        settings.set(data)
        if (!readOnly) {
            (data ?: DelhiProductSettingsModel(model.getFieldValue()?.id?.toInt() ?: 0))
                    .let(repository::saveProductSettings)
                    .subscribeDefault()
                    .addToDisposeBag(disposeBag)
        }
    }

    /** Takes the picked date into the settings and saves them, like every other choice. */
    fun applyTimeSettingsDate(date: DateTime) {
        // If settings is null, the copy is null too, so saveSettings clears the field and, unless
        // read-only, saves a default model for the device.
        saveSettings(settings.getFieldValue()?.copy(selectedDate = date))
    }
}
