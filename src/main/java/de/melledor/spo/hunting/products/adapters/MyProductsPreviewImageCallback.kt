package de.melledor.spo.hunting.products.adapters

/**
 * The parent fragment (the product overview) or host activity of MPPreviewImageFragment implements this to
 * receive taps on a preview image.
 */
interface MyProductsPreviewImageCallback {

    fun onPreviewClick()
}
