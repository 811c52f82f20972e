package de.melledor.spo.hunting.connectivity.models.shared.presentation

import androidx.databinding.ObservableList

/**
 * Data class for view representation of a section of gallery items
 * (GalleryItemViewModels) with an optional section name.
 */
data class GallerySectionViewModel(val sectionName: String?,
                                   val items: ObservableList<GalleryItemViewModel>)
