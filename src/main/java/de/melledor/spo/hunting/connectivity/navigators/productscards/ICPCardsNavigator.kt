/*
 * Lets a cards navigator report whether it handles a given ConnectedProductCardsMode.
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode

interface ICPCardsNavigator {
    fun isModeSupported(mode: ConnectedProductCardsMode): Boolean
}
