/*
 * Declares one callback, onProductSettingsChanged, which carries no data about what changed.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur

interface CPSingapurProductSettingsOverviewHandler {

    fun onProductSettingsChanged()

}
