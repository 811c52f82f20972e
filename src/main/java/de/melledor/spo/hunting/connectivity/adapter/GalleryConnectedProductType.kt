/*
 * Lists the gallery kinds for connected products, each with the string resource that
 * CPGalleryPageAdapter uses as its second page title.
 */
package de.melledor.spo.hunting.connectivity.adapter

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R

enum class GalleryConnectedProductType(@StringRes val nameResId: Int) {
    Singapur(R.string.shared_product_singapur),
    Dti4(R.string.shared_product_dti4_full),
    Delhi(R.string.shared_product_delhi_full),
    Sentosa(R.string.shared_product_sentosa_full),
    Tokio(R.string.shared_product_tokio_full)
}
