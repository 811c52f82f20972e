/*
 * Declares the local gallery's navigation actions; only openItem receives an ICPGalleryItemModel,
 * while shareItem and deleteItem take no item argument.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

interface ICPSingapurGalleryLocalNavigator {
    fun openItem( item: ICPGalleryItemModel )
    fun goBack()
    fun openSettings()
    fun shareItem()
    fun deleteItem()
    fun closeGallery()
}
