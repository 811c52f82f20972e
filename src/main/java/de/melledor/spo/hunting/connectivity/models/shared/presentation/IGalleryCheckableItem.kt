/*
 * Contract for selectable gallery entries reporting checks and clicks through held callbacks.
 */
package de.melledor.spo.hunting.connectivity.models.shared.presentation

import androidx.databinding.ObservableBoolean

/**
 * Type is the implementer itself, so checks report the concrete item.
 */
interface IGalleryCheckableItem<in T, Type : IGalleryCheckableItem<T, Type>> {
    val isInEditMode: ObservableBoolean
    val isSelected: ObservableBoolean

    val itemCheckedCallback: (Type, Boolean) -> Unit
    val itemClickedCallback: (T) -> Unit

    fun onItemChecked()
    fun onItemClicked()
}
