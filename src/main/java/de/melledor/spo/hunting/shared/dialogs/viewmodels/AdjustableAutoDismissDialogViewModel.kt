/*
 * Adds two observable values for auto dismissal, a delay and a time, to AdjustableDialogViewModel.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

class AdjustableAutoDismissDialogViewModel: AdjustableDialogViewModel() {
    val autoDismissDelay = ObservableLong()

    val autoDismissTime = ObservableInt()
}
