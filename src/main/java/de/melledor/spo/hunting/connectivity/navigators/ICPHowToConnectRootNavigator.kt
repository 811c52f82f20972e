/*
 * Declares the two outcomes a how-to-connect flow reports upward: a connected product model, or a
 * timeout tagged with its dialog type.
 */
package de.melledor.spo.hunting.connectivity.navigators

import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel

interface ICPHowToConnectRootNavigator{
    fun showConnected(cp: ConnectedProductModel)
    fun showTimeout(type: CPTimeoutDialogFragment.Type)
}
