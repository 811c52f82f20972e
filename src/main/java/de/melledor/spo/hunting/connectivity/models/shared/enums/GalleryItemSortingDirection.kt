/*
 * Gives the order that gallery sorting applies: ascending or descending.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class GalleryItemSortingDirection {
    Ascending,
    Descending
}
