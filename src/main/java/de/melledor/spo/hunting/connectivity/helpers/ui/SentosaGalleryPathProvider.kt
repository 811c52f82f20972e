/*
 * Applies the GalleryPathProvider path rule to Sentosa gallery items.
 */
package de.melledor.spo.hunting.connectivity.helpers.ui

import android.content.Context
import com.kbeanie.multipicker.utils.FileUtils
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel

class SentosaGalleryPathProvider(private val context: Context) :
    IGalleryPathProvider<ICPSentosaGalleryItemModel> {
    /**
     * Slashes in the product name become underscores; a null name reaches FileUtils as null.
     */
    override fun providePath(model: ICPSentosaGalleryItemModel): String? = FileUtils.getExternalFilesDir(model.productName?.replace('/', '_'), context)
}
