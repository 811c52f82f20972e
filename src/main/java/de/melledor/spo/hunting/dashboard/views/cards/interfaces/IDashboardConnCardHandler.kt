/*
 * Callback contract that a dashboard connectivity card uses to report clicks, dismissal, and
 * product selection, connection and disconnection.
 */
package de.melledor.spo.hunting.dashboard.views.cards.interfaces

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

interface IDashboardConnCardHandler
{
	fun onCardClicked()
	fun onCardDismissed()
	fun onProductSelected (item: ConnectedProductType)
	fun onProductConnected (item: ConnectedProductType)
	fun onProductDisconnected (item: ConnectedProductType)
}
