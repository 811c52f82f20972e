package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

/**
 * Every preview action takes no arguments.
 */
interface ICPTokioGalleryPreviewNavigator {

    fun closePreview()

    fun showShareOptions()

    fun showDeleteConfirmation()

    fun showPreviewDetails()

    fun showInfo()
}
