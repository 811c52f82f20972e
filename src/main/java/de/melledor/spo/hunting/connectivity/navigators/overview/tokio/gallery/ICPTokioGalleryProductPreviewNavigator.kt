package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

interface ICPTokioGalleryProductPreviewNavigator {

    fun closePreview()

    /**
     * Stepping to the next or previous product takes no index or model argument.
     */
    fun showNextProduct()

    fun showPreviousProduct()

    fun showProductInfo()
}
