/*
 * Keeps receipt upload images in the cache database under the "products.saleReceipt.entry" group,
 * relying on CacheGroup for storage and queries. Storing through storeAll also starts the photo
 * upload service, while addReceipts writes the same kind of list without starting it. Removing
 * receipts for a product reads every cached receipt and drops those whose modelID matches the
 * receipt attached to that product.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class MyProductsReceiptCache @Inject constructor(
    dbProvider: CacheDbProvider
) : de.melledor.spo.hunting.shared.data.cache.common.CacheGroup<de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel>(dbProvider),
    de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProductsReceiptCache
{
    override fun getReceipts(): List<de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel> = queryEntries(
            createQuery("products.saleReceipt.entry", null, "id", true),
            de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel::class.java
        )

    override fun storeAll (entry: List<de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel>){
        super.storeAll(entry)
        // Launched only after super.storeAll returns, so the entries are written before the upload
        // service is started.
        de.melledor.spo.hunting.GlobalApplication.startUploadPhotoService()
    }

    override fun addReceipts(entries: List<de.melledor.spo.hunting.products.models.MyProductReceiptUploadImageModel>) {
        // Calls the parent's storeAll directly, bypassing this class's override, so no upload
        // service start follows.
        super.storeAll(entries)
    }

    override fun deleteReceiptsForProduct(entry : de.melledor.spo.hunting.products.models.api.MPProductApiModel){
        // A product whose receipt is null returns here and leaves the cache unchanged.
        val receipt = entry.receipt ?: return
        // Every cached receipt with the same modelID is collected, so duplicates are removed
        // together; with no match an empty list is passed on.
        getReceipts().filter { it.modelID == receipt.modelID }.let {
            removeEntries(it,false)
        }
    }

    override fun addReceipt(entry: MyProductReceiptUploadImageModel) {
        removeEntry(entry)
    }
}
