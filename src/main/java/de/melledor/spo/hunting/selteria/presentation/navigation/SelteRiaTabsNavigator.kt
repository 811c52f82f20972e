/*
 * Forwards the tabs screen's close request straight to the root navigator.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

internal class SelteRiaTabsNavigator(private val rootNavigator: ISelteRiaNavigator) : ISelteRiaTabsNavigator {

    override fun close() {
        rootNavigator.close()
    }
}
