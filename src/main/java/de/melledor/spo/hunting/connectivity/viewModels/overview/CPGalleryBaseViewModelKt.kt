/*
 * Copies the items of every section into a new ArrayList, appending them section by section. The
 * sections' own lists are not changed, and an empty sections list yields an empty result.
 */
@file:JvmName("CPGalleryBaseViewModelKt")

package de.melledor.spo.hunting.connectivity.viewModels.overview

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel

fun ObservableArrayList<GallerySectionViewModel>.flattenItems() =
        arrayListOf<GalleryItemViewModel>().apply {
            this@flattenItems.forEach {
                this.addAll(it.items)
            }
        }
