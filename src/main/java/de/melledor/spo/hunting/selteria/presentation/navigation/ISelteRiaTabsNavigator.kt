/*
 * Declares the single close action for the tabs screen; SelteRiaTabsNavigator forwards it to the
 * root navigator.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

interface ISelteRiaTabsNavigator {

    fun close()
}
