/*
 * Loads and saves the display settings of the device held by the root view model, keeping the
 * current value in settings for the view. Whether the root model was empty is read once at
 * construction. In that read-only case, loading does nothing and saving only changes the local
 * field.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettingsModel
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeDefault
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class CPDelhiDisplaySettingsViewModel @Inject constructor(
        private val repository: CPDelhiRepository,
        root: CPOverviewDelhiRootViewModel
) : BaseViewModel() {

    private val model = root.delhiModel
    private val readOnly = root.isEmptyModel()
    /**
     * Starts with a default model built from the device id, or 0 when no model is set yet; for
     * example, id 12 gives DelhiDisplaySettingsModel(12).
     */
    val settings = ObservableField<DelhiDisplaySettingsModel>(DelhiDisplaySettingsModel(model.getFieldValue()?.id?.toInt() ?: 0))

    fun loadSettings() {
        if (!readOnly) {
            model.getFieldValue()?.let {
                repository.getZoomSettingsAt(it.id).doOnSuccess { data -> settings.setFieldValue(data) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeDefault()
                        .addToDisposeBag(disposeBag)
            }
        }
    }

    fun saveSettings(data: DelhiDisplaySettingsModel?) {
        // The field takes data as given, even null; only the save falls back to a default model
        // with the device id.
        settings.set(data)
        if (!readOnly) {
            (data ?: DelhiDisplaySettingsModel(model.getFieldValue()?.id?.toInt() ?: 0))
                    .let(repository::saveDisplaySettings)
                    .subscribeDefault()
                    .addToDisposeBag(disposeBag)
        }
    }
}
