/*
 * Maps each gallery tab to its integer position.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

enum class GalleryTab(val position: Int) {
    Local(0),
    OnProduct(1),
}
