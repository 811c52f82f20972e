/*
 * Forwards each navigation request of the disconnected gallery screen, unchanged and under the
 * same name, to the gallery root navigator. In CPSentosaGalleryRootNavigator, close,
 * disconnected-gallery and Wi-Fi requests travel one level further to the overview's root
 * navigator, while info and filter requests are handled inside the gallery root.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryDisconnectedFragment
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel

import javax.inject.Inject

class CPSentosaGalleryDisconnectedNavigator @Inject constructor(
    fragment: CPSentosaGalleryDisconnectedFragment,
    private val rootNavigator: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryDisconnectedNavigator {
    override fun closeGallery() {
        rootNavigator.closeGallery()
    }

    override fun showInfoMessage() {
        rootNavigator.showInfoMessage()
    }

    override fun openDisconnectedGallery() {
        rootNavigator.openDisconnectedGallery()
    }

    override fun showFilters() {
        rootNavigator.showFilters()
    }

    override fun connectWifi(model: SentosaWifiConnectionModel?, force: Boolean) {
        rootNavigator.connectWifi(model, force)
    }
}
