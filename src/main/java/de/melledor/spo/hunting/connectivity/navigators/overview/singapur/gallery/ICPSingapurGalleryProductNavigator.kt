/*
 * Declares product gallery navigation; showProducts and updateProducts both take a mutable
 * ArrayList of ICPGalleryItemModel, and the other five actions take no arguments.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

interface ICPSingapurGalleryProductNavigator {
    fun goBack()
    fun openSearch()
    fun openFilter()
    fun openDetails()
    fun refreshList()
    fun showProducts( products: ArrayList<ICPGalleryItemModel> )
    fun updateProducts( products: ArrayList<ICPGalleryItemModel> )
}
