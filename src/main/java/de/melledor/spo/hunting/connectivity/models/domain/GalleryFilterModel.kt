/*
 * Groups a gallery filter type, sorting key and sorting direction into one value; it is not a data
 * class, so equality is by reference.
 */
package de.melledor.spo.hunting.connectivity.models.domain

import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemFilterType
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSorting
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryItemSortingDirection

class GalleryFilterModel(
    val filterType: GalleryItemFilterType,
    val sortingType:  GalleryItemSorting,
    val sortingDirection: GalleryItemSortingDirection,
)
