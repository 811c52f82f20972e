/*
 * Groups item rows under an optional heading in an observable list for data binding.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.presentation

import androidx.databinding.ObservableList

data class SentosaGallerySectionViewModel(
        val sectionName: String?,
        val items: ObservableList<SentosaGalleryItemViewModel>
)
