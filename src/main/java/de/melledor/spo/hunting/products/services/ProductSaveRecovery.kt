/*
 * Both subclasses treat an IOException as success. They attach the entry's images and receipt,
 * write the API model with mPCache.updateProduct and return it in place of the server's answer.
 * Any other error is rethrown.
 */
package de.melledor.spo.hunting.products.services

import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import java.io.IOException

// On a network error the entry is kept in the local cache instead of failing.
sealed class ProductSaveRecovery(
    protected val service: MyProductsService,
    protected val entry: MPProductModel,
    protected val model: MPProductApiModel
) : RecoveryCallback<MPProductApiModel, Throwable> {

    class Update(
        service: MyProductsService,
        entry: MPProductModel,
        model: MPProductApiModel
    ) : ProductSaveRecovery(service, entry, model) {
        override fun recover(value: Throwable?): MPProductApiModel? {
            if (value is IOException) {
                service.apply {
                    attachImages(entry.id, entry.productDetails?.images)
                    attachReceipt(entry.receipt, entry.id)
                    mPCache.updateProduct(model)
                }
                return model
            } else {
                // If value is null, the !! operator throws a NullPointerException instead.
                throw value!!
            }
        }
    }

    class Add(
        service: MyProductsService,
        entry: MPProductModel,
        model: MPProductApiModel
    ) : ProductSaveRecovery(service, entry, model) {
        override fun recover(value: Throwable?): MPProductApiModel? {
            if (value is IOException) {
                service.apply {
                    // Add recovers a create that never got a server id, so the images and receipt
                    // are stamped with 0, while Update uses entry.id.
                    attachImages(0, entry.productDetails?.images)
                    attachReceipt(entry.receipt, 0)
                    mPCache.updateProduct(model)
                }
                return model
            } else {
                throw value!!
            }
        }
    }
}
