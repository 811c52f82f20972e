/*
 * Declares what a product editor asks its host for: brand, product, dealer and ammunition-producer
 * pickers, image and date pickers, returning a chosen option, reporting a saved product, closing,
 * and three messages. A chosen product carries optional brand and dealer ids alongside its table
 * row.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableBrandModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableDealerModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableProductModel

interface IMyProductsProductEditNavigator {
    fun openBrandTable()
    fun openProductTable()
    fun openDealerTable()
    fun onDealerSelected(dealer: MPOptionsTableDealerModel)
    fun onProductSelected(
        product: MPOptionsTableProductModel, brandId: Long?,
        dealerId: Long?
    )

    fun onBrandSelected(id: Long, brandName: MPOptionsTableBrandModel)
    fun openImagePicker()
    fun openDatePicker()
    fun onProductSaved(product: MPProductModel)
    fun openAmmoProducerSelection()
    fun closeEditor()
    fun showValidationError()
    fun showDeleteError()
    fun showDiscardWarning()
}
