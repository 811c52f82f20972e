package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

import java.util.ArrayList

interface ICPTokioGalleryProductNavigator {

    /**
     * Lists must be java.util.ArrayList, not any List implementation.
     */
    fun showProductList(items: ArrayList<ICPGalleryItemModel>)

    fun showProductPreview(model: ICPGalleryItemModel)

    fun showFilteredProductList(items: ArrayList<ICPGalleryItemModel>)

    fun refreshProducts()

    fun closeProducts()

    fun showProductFilters()

    fun showProductDetails()

    fun showProductDemo()
}
