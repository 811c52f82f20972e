/*
 * Declares the actions of the disconnected gallery screen, which
 * CPSentosaGalleryDisconnectedNavigator passes to the gallery root navigator under the same names.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel

interface ICPSentosaGalleryDisconnectedNavigator {
    fun closeGallery()

    fun showInfoMessage()

    fun openDisconnectedGallery()

    fun showFilters()

    fun connectWifi(model: SentosaWifiConnectionModel?, force: Boolean)
}
