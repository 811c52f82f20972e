package de.melledor.spo.hunting.connectivity.models.shared.enums

import de.melledor.spo.hunting.R

/**
 * Gallery layout; menuId is the options menu shown for that layout (a gallery page that acts on
 * other items names its own menu in BaseFragment.galleryMenu).
 */
enum class GalleryType(val menuId: Int) {
    List(R.menu.menu_gallery_layout_list),
    Grid(R.menu.menu_gallery_layout_grid)
}
