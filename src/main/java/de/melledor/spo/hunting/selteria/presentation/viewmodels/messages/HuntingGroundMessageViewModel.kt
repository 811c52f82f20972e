/*
 * Wraps one message for list display with two bindable flags, selection and expansion, both
 * starting false.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.messages

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel

class HuntingGroundMessageViewModel(
    val message: HuntingGroundMessageModel
) {
    val isSelected = ObservableBoolean(false)
    val isExpanded = ObservableBoolean(false)
}
