/*
 * Declares a cache of product receipt upload image models. It reads or replaces the whole list,
 * appends one receipt or a list, and deletes the receipts for a given product API model.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel

interface IMyProductsReceiptCache {
    fun getReceipts(): List<MyProductReceiptUploadImageModel>

    fun storeAll(item: List<MyProductReceiptUploadImageModel>)

    fun addReceipts(myProductReceiptUploadImageDomainModels: List<MyProductReceiptUploadImageModel>)

    fun deleteReceiptsForProduct(product: MPProductApiModel)

    fun addReceipt(imageItem: MyProductReceiptUploadImageModel)
}
