/*
 * Declares five no-argument callbacks for product settings being opened, changed, saved, reset and
 * closed.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio

interface CPTokioProductSettingsOverviewHandler {

    fun onProductSettingsOpened()

    fun onProductSettingsSaved()

    fun onProductSettingsChanged()

    fun onProductSettingsReset()

    fun onProductSettingsClosed()

}
