/*
 * Contract for gallery entries that forward a click to a held callback.
 */
package de.melledor.spo.hunting.connectivity.models.shared.presentation

interface IGalleryClickableItem<in T> {
    val itemClickedCallback: (T) -> Unit

    fun onItemClick()
}
