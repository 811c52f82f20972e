/*
 * Holds what the Delhi calibration info dialog binds to. It exposes the calibration
 * shared-preferences provider only through its interface type, plus an isLoading flag that starts
 * false.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.connectivity.providers.CPDelhiGeneralSettingsCalibrationSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CPDelhiCalibrationInfoDialogViewModel @Inject constructor(
        sharedPrefsProvider: CPDelhiGeneralSettingsCalibrationSharedPrefsProvider
) : BaseViewModel() {
    val sharedPrefsProvider: ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider = sharedPrefsProvider
    val isLoading = ObservableBoolean()
}
