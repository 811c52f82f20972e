package de.melledor.spo.hunting.connectivity.models.shared.enums

import de.melledor.spo.hunting.R

/**
 * Gallery layout; menuId is the matching options-menu item id.
 */
enum class GalleryType(val menuId: Int) {
    List(R.id.menu_gallery_layout_list),
    Grid(R.id.menu_gallery_layout_grid)
}
