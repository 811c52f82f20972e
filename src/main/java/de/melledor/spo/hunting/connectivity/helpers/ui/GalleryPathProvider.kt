/*
 * Resolves a gallery item's storage path from its product name through FileUtils.
 */
package de.melledor.spo.hunting.connectivity.helpers.ui

import android.content.Context
import com.kbeanie.multipicker.utils.FileUtils
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

class GalleryPathProvider(private val context: Context) : IGalleryPathProvider<ICPGalleryItemModel>{
    /**
     * Each '/' becomes '_', so "A/B" gives "A_B"; a null name is passed on as null.
     */
    override fun providePath(model: ICPGalleryItemModel): String? = FileUtils.getExternalFilesDir(
        model.productName?.replace('/', '_'),
        context
    )
}
