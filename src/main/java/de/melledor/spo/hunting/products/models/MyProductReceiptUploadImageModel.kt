/*
 * Holds a receipt image file waiting for upload, and init sets imageId as the inherited modelID.
 */
package de.melledor.spo.hunting.products.models

import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import java.io.File

class MyProductReceiptUploadImageModel(imageId: String, var image: File) : MyProductReceiptImageModel() {
    init {
        modelID = imageId
    }
}
